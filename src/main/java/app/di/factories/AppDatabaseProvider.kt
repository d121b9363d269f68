/*
 * Builds an AppDatabase named "SellerDb" from the provided context, adding every migration in
 * AppDatabase.MIGRATIONS before build(). Nothing here caches the result, so each get() builds a
 * new one.
 */
package app.di.factories

import android.content.Context
import dagger.internal.Factory
import resources.StringResources
import ru.renlero.seller_app.common.data.storage.AppDatabase

class AppDatabaseProvider(
    val contextProvider: dagger.internal.Provider<Context>
) : Factory<AppDatabase> {

    override fun get(): AppDatabase {
        val builder = StringResources.databaseBuilder(contextProvider.get(), AppDatabase::class.java, "SellerDb")
        builder.addMigrations(*AppDatabase.MIGRATIONS.toTypedArray())
        return builder.build()
    }
}
