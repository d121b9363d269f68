package ru.renlero.seller_app.common.data.storage

import androidx.room.Database
import app.currency.Currency
import app.currency.CurrencyDao
import company.CompanyDao
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import pushstatus.dao.PushStatusDao
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent

/**
 * The app's own database ("SellerDb"): the push statuses not yet accepted by the server and the
 * currencies of the user's companies, and the companies' DAO the auth component hands out.
 * Room builds [AppDatabase_Impl] by its generated name.
 */
@Database(entities = [PushStatusEvent::class, Currency::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract val pushStatusDao: PushStatusDao

    abstract val currencyDao: CurrencyDao

    abstract val companyDao: CompanyDao

    companion object {
        /** The schema migrations, oldest first; none since version 1. */
        val MIGRATIONS: List<Migration> = emptyList()
    }
}
