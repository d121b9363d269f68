package app.di.factories

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import company.CompanyDao
import dagger.internal.Factory
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseDaoProvider(
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase>
) : Factory<CompanyDao> {

    override fun get(): CompanyDao {
        // Each call asks the database provider again. The DAO goes through lb_2.G before it is
        // returned.
        val dao = appDatabaseProvider.get().companyDao
        lb_2.G(dao)
        return dao
    }
}
