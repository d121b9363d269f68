package ru.renlero.app.android.norleno.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.renlero.app.android.norleno.data.local.dao.ExperimentDao
import ru.renlero.app.android.norleno.data.local.dao.FeatureDao

internal abstract class LocalDatabase : RoomDatabase() {

    abstract fun featureDao(): FeatureDao

    abstract fun abVariantsDao(): ExperimentDao

    companion object {

        /**
         * Volatile, so an instance set by one thread is visible to all others.
         */
        @Volatile
        private var instance: LocalDatabase? = null

        /** The one database of the process, opened on first use. */
        fun get(context: Context): LocalDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, LocalDatabase::class.java, "norleno.db")
                    // findFeature is not suspend: the flags are read on the calling thread.
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
