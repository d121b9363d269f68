/*
 * Passes every get() on to the CoreStateFactory singleton, which is captured once when this object
 * is built, and returns its DispatcherProviderImpl.
 */
package app.di.factories

import dagger.internal.Factory
import ru.renlero.seller_app.core.CoreStateFactory
import ru.renlero.seller_app.core.DispatcherProviderImpl

class SchedulersProvider : Factory<DispatcherProviderImpl> {

    val realSchedulersFactoryProvider: Factory<DispatcherProviderImpl> = CoreStateFactory.SingletonHolder.INSTANCE

    override fun get(): DispatcherProviderImpl = realSchedulersFactoryProvider.get()
}
