package app.di.factories

import dagger.internal.Preconditions
import company.CompanyDao
import dagger.internal.Factory
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseDaoProvider(
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase>
) : Factory<CompanyDao> {

    override fun get(): CompanyDao {
        // Each call asks the database provider again. The DAO goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        val dao = appDatabaseProvider.get().companyDao
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
