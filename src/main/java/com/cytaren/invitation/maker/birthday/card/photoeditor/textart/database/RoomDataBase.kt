package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import androidx.room.RoomDatabase

/**
 * Room supplies the concrete instance, and stored data is reached through dao.
 */
abstract class RoomDataBase : RoomDatabase() {
    abstract val dao:Dao
}
