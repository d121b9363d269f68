package app.di.factories

import app.currency.CurrencyDao
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import dagger.internal.Factory
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseSecondDaoProvider(
    val appDatabaseProvider: dagger.internal.Provider<AppDatabase>
) : Factory<CurrencyDao> {

    override fun get(): CurrencyDao {
        // Each call asks the database provider again. The DAO goes through lb_2.G before it is
        // returned.
        val dao = appDatabaseProvider.get().currencyDao
        lb_2.G(dao)
        return dao
    }
}
