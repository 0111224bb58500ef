/*
 * Room data-access interface for three tables: templates in TemplateModel, stickers in
 * StickersModel and favourites in FavouriteFileModel. The fetch methods return Flows that Room
 * re-emits whenever the queried table changes, so callers observe the data instead of polling. The
 * non-suspend writes block their calling thread, and Room rejects them on the main thread by
 * default, so they must run on a background dispatcher.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface Dao {
    /**
     * REPLACE removes any row with the same primary key and then inserts the new one, so insert
     * also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: TemplateModel)

    @Update
    fun update(model: TemplateModel)

    @Delete
    fun delete(model: TemplateModel)

    /**
     * Removes favourites by the documented column, not the primary key. If no row matches,
     * nothing is deleted.
     */
    @Query("Delete from FavouriteFileModel where documented=:documented")
    fun deleteById(documented: String)

    /**
     * Overwrites only the listed columns of the row with this id. Other columns keep their values,
     * and an unknown id changes nothing. templateList is a List, so the database needs a type
     * converter to store it.
     */
    @Query("update TemplateModel set background=:background,template=:template,status=:status,tempList=:templateList,createdAt=:createdAt where id=:id")
    suspend fun updateCardModel(
        id: Int,
        background: String,
        template: String,
        status: TemplateStatus,
        templateList: List<String>,
        createdAt: Long,
    )


    @Query("Select * from TemplateModel")
    fun fetch(): Flow<List<TemplateModel>>


    @Query("Select * from StickersModel")
    fun fetchStickers(): Flow<List<StickModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<StickModel>)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavourite(model: FavouriteModel)

    @Delete
    fun delete(model: FavouriteModel)

    @Query("Select * from FavouriteFileModel")
    fun fetchFavourite(): Flow<List<FavouriteModel>>
}
