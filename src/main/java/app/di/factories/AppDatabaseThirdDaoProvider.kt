package app.di.factories

import dagger.internal.Preconditions
import dagger.internal.Factory
import pushstatus.dao.PushStatusDao
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseThirdDaoProvider(
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase>

) : Factory<PushStatusDao> {

    override fun get(): PushStatusDao {
        // Each call asks the database provider again. The DAO goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        val dao = appDatabaseProvider.get().pushStatusDao
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
