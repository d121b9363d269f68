/*
 * Declares a Room database that exposes three DAOs; Room generates the implementation of each
 * abstract getter.
 */
package ru.renlero.tracker.db

import androidx.room.RoomDatabase
import app.db.event.EventDao
import app.db.event.UserDataStore
import app.db.event.UserEntitySource

abstract class TrackerDataBase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun sessionDao(): UserEntitySource
    abstract fun batchDao(): UserDataStore
}
