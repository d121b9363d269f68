/*
 * Wraps the provided context in a new StoreNameResolver on every get() call, with no caching.
 */
package app.di.factories

import analytics3.StoreNameResolver
import android.content.Context
import dagger.internal.Factory

class ContextFactory(
    val contextProvider: dagger.internal.Provider<Context>
) : Factory<StoreNameResolver> {

    override fun get() = StoreNameResolver(contextProvider.get())
}
