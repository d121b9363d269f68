/*
 * One Factory class builds one of four objects, chosen by factoryId, from delegate. Each branch
 * casts delegate to what it needs, and a wrong type throws ClassCastException.
 */
package app.review

import app.util.ViewUtils
import android.content.Context
import dagger.internal.Preconditions
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.tracker.db.TrackerDataBase
import ru.renlero.tracker.performance.powermanager.DefaultPowerManagerRepository
import settings.SettingsRepository

class ProvidersFactory(
    val factoryId: Int,
    val delegate: Any
) : dagger.internal.Factory<Any> {

    override fun get(): Any = when (factoryId) {
        0 -> (delegate as dagger.internal.Provider<*>).get().let { repository ->
            ReviewSettingsHolder(repository as SettingsRepository)
        }
        1 -> (delegate as dagger.internal.Provider<*>).get().let { db ->
            (db as TrackerDataBase).sessionDao().apply {
                // Throws if sessionDao returned null, so this branch never hands out null.
                Preconditions.checkNotNullFromProvides(this)
            }
        }
        2 -> (delegate as dagger.internal.Provider<*>).get().let { context ->
            DefaultPowerManagerRepository((context as Context))
        }
        else -> (delegate as ViewUtils).let {
            ScreenRouterImpl()
        }
    }

}
