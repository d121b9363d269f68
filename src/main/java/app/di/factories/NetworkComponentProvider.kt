/*
 * Resolves the NetworkComponent on each call and returns its moshi property, typed only as Any.
 */
package app.di.factories

import dagger.internal.Factory
import ru.renlero.seller_app.core.network.NetworkComponent

class NetworkComponentProvider(
    val networkComponentProvider: dagger.internal.Provider<NetworkComponent>
) : Factory<Any> {

    override fun get(): Any = networkComponentProvider.get().moshi
}
