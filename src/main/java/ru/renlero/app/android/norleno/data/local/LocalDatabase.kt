package ru.renlero.app.android.norleno.data.local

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
    }
}
