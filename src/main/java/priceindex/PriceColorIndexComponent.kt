/*
 * Dependency contract for the price color index feature, extending BaseDependencies with accessors
 * for storage, routing, networking, the view event bus and the feature's view, so consumers obtain
 * these from one object.
 */
package priceindex

import app.component.BaseDependencies
import app.storage.ItemStorageHolder
import products.view.PriceColorIndexView
import retrofit2.Retrofit
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent

interface PriceColorIndexComponent : BaseDependencies {
    fun itemStorageHolder(): ItemStorageHolder

    fun externalRouter(): ExternalRouter

    fun retrofitBuilder(): Retrofit.Builder

    fun networkComponent(): NetworkComponent

    fun viewEventBus(): ViewEventBus

    fun priceColorIndexView(): PriceColorIndexView
}
