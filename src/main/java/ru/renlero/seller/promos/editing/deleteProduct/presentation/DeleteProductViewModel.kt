/*
 * Reacts to the delete-product sheet's actions. A confirm logs an analytics button click and then
 * emits a signal through the router, while a dismiss closes through the router.
 */
package ru.renlero.seller.promos.editing.deleteProduct.presentation

import analytics.Analytics

import com.google.android.gms.internal.mlkit_vision_barcode.logButtonClick

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class DeleteProductViewModel(
    private val router: ScreenRouter
) : FlowViewModel<Unit, DeleteProductAction>(Unit) {
    override fun screenName() = ANALYTICS_VIEW

    override fun handleAction(action: DeleteProductAction) {
        when (action) {
            DeleteProductAction.ConfirmDelete -> {
                Analytics.instance.logButtonClick(DELETE_EVENT)
                // This branch only emits the signal and never calls router.close(). The signal
                // literal is separate from the companion constants.
                router.emitSignal("discount_product_delete")
            }
            DeleteProductAction.Dismiss -> router.close()
        }
    }

    companion object {
        /**
         * ANALYTICS_VIEW is returned by screenName(), and DELETE_EVENT is the name logged for the
         * confirm click.
         */
        const val ANALYTICS_VIEW = "promo_delete_dialog"
        const val DELETE_EVENT = "promo_delete_product"
    }
}
