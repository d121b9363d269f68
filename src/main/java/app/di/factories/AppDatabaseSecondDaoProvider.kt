package app.di.factories

import app.currency.CurrencyDao
import dagger.internal.Preconditions
import dagger.internal.Factory
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseSecondDaoProvider(
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase>
) : Factory<CurrencyDao> {

    override fun get(): CurrencyDao {
        // Each call asks the database provider again. The DAO goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        val dao = appDatabaseProvider.get().currencyDao
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
