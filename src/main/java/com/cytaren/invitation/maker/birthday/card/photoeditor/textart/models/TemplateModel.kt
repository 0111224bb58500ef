/*
 * Template record that serves as both a Room table row and a Firestore document. id and status are
 * excluded from Firestore through their getters, so they stay local, while documentId is filled
 * from the document's ID.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.Exclude

@Entity
data class TemplateModel(
    @get:Exclude
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0,
    @DocumentId
    @ColumnInfo(name = "documented")
    val documentId: String = "",
    var width: Int = 0,
    var height: Int = 0,
    @get:Exclude
    var status: TemplateStatus = TemplateStatus.PENDING,
    @ColumnInfo(name = "tempList")
    var templateJson: List<String> = emptyList(),
    @ColumnInfo(name = "template")
    var templateImg: String = "",
    @ColumnInfo(name = "background")
    var bgTemplate: String = "",
    var createdAt: Long = 0
)
