/*
 * Room entity for one saved favourite template: its size, status, image and background strings,
 * template JSON pieces and creation time, stored in table FavouriteFileModel.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus

@Entity(tableName = "FavouriteFileModel")
data class FavouriteModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "documented")
    val documentId: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var status: TemplateStatus = TemplateStatus.PENDING,
    var templateJson: List<String> = emptyList(),
    var templateImg: String = "",
    var bgTemplate: String = "",
    var createdAt: Long = 0L
)
