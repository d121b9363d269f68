/*
 * Turns menu actions into router signals and analytics click events for the product context menu.
 * The state starts from defaults. OnArgsTaken fills it from the navigation arguments, and
 * markScreenReady fills it from feature flags. Copy and archive then branch on isProductDetail and
 * isArchived. Each product operation first logs a click and then emits a string signal through the
 * router, while Close only calls router.close().
 */
package ru.renlero.seller.products.common.presentation.menuDialog

import analytics.Analytics
import analytics.sendEventClick
import ru.renlero.seller.products.common.util.ContextMenuElementType
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import ru.renlero.seller_app.core.base.FlowViewModel
import app.util.ViewUtils.isFeatureEnabled
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screen2.ProductContextMenuArgs

internal class ProductsContextMenuViewModel(
    private val router: ScreenRouter
) : FlowViewModel<ProductsContextMenuViewState, ProductsContextMenuAction>(ProductsContextMenuViewState()) {

    override val screenName: String = "edit_product_item_menu_dialog"

    override fun markScreenReady() {
        super.markScreenReady()
        // Replaces the three edit toggles, which default to true in the state, with the current
        // flag values. Until this runs, the state reports them as enabled.
        viewState = viewState.copy(
            isEditPriceEnabled = isFeatureEnabled(ProductsFeatureFlags.PRODUCTS_EDIT_PRICE_LT_TOGGLE),
            isEditLeftoversEnabled = isFeatureEnabled(ProductsFeatureFlags.PRODUCTS_EDIT_LEFTOVERS_LT_TOGGLE),
            isEditCreateEnabled = isFeatureEnabled(ProductsFeatureFlags.PRODUCTS_EDIT_CREATE_LT_TOGGLE)
        )
    }

    override fun onAction(action: ProductsContextMenuAction) {
        when (action) {
            is ProductsContextMenuAction.OnArgsTaken -> {
                val args = action.args

                // Only copies the argument values into state. This class stores isCopyingAvailable
                // and isFbsAvailable but never reads them.
                viewState = viewState.copy(
                    title = args.getArg(ProductContextMenuArgs.titleArg),
                    productId = args.getArg(ProductContextMenuArgs.productIdArg),
                    isProductDetail = args.getArg(ProductContextMenuArgs.isProductDetailArg),
                    isArchived = args.getArg(ProductContextMenuArgs.isArchivedArg),
                    isCopyingAvailable = args.getArg(ProductContextMenuArgs.isCopyingAvailableArg),
                    isFbsAvailable = args.getArg(ProductContextMenuArgs.isFbsAvailableArg),
                )
            }
            ProductsContextMenuAction.Close -> {
                router.close()
            }
            ProductsContextMenuAction.CopyProduct -> {
                // The source separates a menu opened from product details from one opened in the
                // list. With the default state, where isProductDetail is false, it logs
                // "product_list_kebab_menu".
                Analytics.sendEventClick(
                    source = if (viewState.isProductDetail) {
                        "product_kebab_menu"
                    } else {
                        "product_list_kebab_menu"
                    },
                    objectName = ContextMenuElementType.COPY_OWN
                )

                // Details and list callers get different signal names. For example,
                // isProductDetail true gives "copy_product_from_details".
                router.emitSignal(if (viewState.isProductDetail) "copy_product_from_details" else "copy_product")
            }
            ProductsContextMenuAction.Archive -> {
                // The same item logs UNZIP for an archived product and ZIP otherwise. The signal
                // below does not depend on isArchived.
                Analytics.sendEventClick(
                    source = if (viewState.isProductDetail) {
                        "product_kebab_menu"
                    } else {
                        "product_list_kebab_menu"
                    },
                    objectName = if (viewState.isArchived) {
                        ContextMenuElementType.UNZIP
                    } else {
                        ContextMenuElementType.ZIP
                    }
                )

                router.emitSignal(
                    if (viewState.isProductDetail) "archive_product_from_details"
                    else "archive_product"
                )
            }
            is ProductsContextMenuAction.EditLeftovers -> {
                // The three edit actions always log the list source and emit one fixed signal,
                // whatever isProductDetail holds.
                Analytics.sendEventClick(
                    source = "product_list_kebab_menu",
                    objectName = ContextMenuElementType.EDIT_LEFTOVERS
                )

                router.emitSignal("edit_leftovers")
            }
            is ProductsContextMenuAction.EditPrice -> {
                Analytics.sendEventClick(
                    source = "product_list_kebab_menu",
                    objectName = ContextMenuElementType.EDIT_PRICE
                )

                router.emitSignal("edit_price")
            }
            is ProductsContextMenuAction.EditMedia -> {
                Analytics.sendEventClick(
                    source = "product_list_kebab_menu",
                    objectName = ContextMenuElementType.EDIT_MEDIA
                )

                router.emitSignal("edit_media")
            }
        }
    }
}
