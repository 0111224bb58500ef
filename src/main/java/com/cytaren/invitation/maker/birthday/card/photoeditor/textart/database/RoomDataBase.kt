/*
 * Declares a Room database with three entity tables (TemplateModel, StickModel and FavouriteModel)
 * at schema version 1. JsonConverter converts fields Room cannot store directly.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper.JsonConverter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel

/**
 * Room supplies the concrete instance, and stored data is reached through getDao().
 */
@Database(entities = [TemplateModel::class, StickModel::class, FavouriteModel::class], version = 1)
@TypeConverters(JsonConverter::class)
abstract class RoomDataBase : RoomDatabase() {
    /**
     * Changing any entity's fields requires raising the version, because Room checks the stored
     * schema against it.
     */
    abstract fun getDao(): Dao
}
