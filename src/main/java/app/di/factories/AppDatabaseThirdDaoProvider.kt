package app.di.factories

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import dagger.internal.Factory
import pushstatus.dao.PushStatusDao
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseThirdDaoProvider(
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase>

) : Factory<PushStatusDao> {

    override fun get(): PushStatusDao {
        // Each call asks the database provider again. The DAO goes through lb_2.G before it is
        // returned.
        val dao = appDatabaseProvider.get().pushStatusDao
        lb_2.G(dao)
        return dao
    }
}
