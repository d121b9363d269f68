/*
 * Models each popup the product detail screen can show as a SideEffect carrying a message, an icon
 * drawable id and an optional list of buttons. Each button pairs a label string id with a
 * ProductDetailAction. Most popups fix their message and icon. The text popups instead take a
 * plain string at construction, and CancelPopup takes its message resource id.
 */
package app.productdetail.model

import app.core.time.UiText
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

/**
 * These are plain classes, not objects or data classes, so instances compare by identity: two
 * popups of the same kind are never equal.
 */
sealed class ProductDetailPopup : SideEffect() {
    /**
     * These defaults apply wherever a popup does not override them, for example in
     * LeftoversEditSuccessPopup, SaveChangesPopup and PriceEditSuccessPopup.
     */
    open val iconRes = R.drawable.ic_m_confirmed
    open val buttons: List<PopupButton> = emptyList()
    abstract val message: UiText

    class CreateSuccessPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.product_detail_create_success)

        override val iconRes: Int = R.drawable.ic_m_confirmed
    }

    class LimitErrorPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.product_create_error_limit_popup)

        override val iconRes: Int = R.drawable.ic_m_danger
    }

    class InternetLimitErrorPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(
            R.string.product_create_internet_error_limit_popup
        )

        override val iconRes: Int = R.drawable.ic_m_danger
    }

    /**
     * Sealed parent for popups whose message is a raw string rather than a resource; both of its
     * subclasses use the danger icon.
     */
    sealed class TextPopup(text: String) : ProductDetailPopup() {
        override val message: UiText = UiText.PlainText(text)

        override val iconRes: Int = R.drawable.ic_m_danger

        class TextOnlyPopup(stateMessage: String) : TextPopup(stateMessage)

        class TextLimitPopup(
                stateMessage: String,
                stateUrl: String,
        ) : TextPopup(stateMessage) {
            /**
             * The button label is a fixed resource, while the OpenUrl action carries the stateUrl
             * passed in, so the target differs per popup.
             */
            override val buttons: List<PopupButton> = listOf(
                    PopupButton(R.string.product_create_limit_popup, ProductDetailAction.OpenUrl(stateUrl))
            )
        }
    }

    class ArchiveSuccessPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.product_archive_success)

        override val iconRes: Int = R.drawable.ic_m_archive

        /**
         * This is the only popup with a resource message that also has a button, and its action is
         * CancelArchive rather than a URL.
         */
        override val buttons: List<PopupButton> = listOf(
                PopupButton(R.string.cancel, ProductDetailAction.CancelArchive)
        )
    }

    class RestoreErrorPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.product_restore_server_error)

        override val iconRes: Int = R.drawable.ic_m_cancel
    }

    class RestoreSuccessPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.product_restore_success)

        override val iconRes: Int = R.drawable.ic_m_step_forward
    }

    /**
     * The caller picks the message resource, unlike the fixed-message popups, while the icon is
     * always the cancel drawable.
     */
    class CancelPopup(textRes: Int) : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(textRes)

        override val iconRes: Int = R.drawable.ic_m_cancel
    }

    class DiscountedAlertPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.products_detail_discounted_alert)

        override val iconRes: Int = R.drawable.ic_m_danger
    }

    class LeftoversEditSuccessPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(
            R.string.product_detail_edit_leftovers_success_label
        )
    }

    class SaveChangesPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(R.string.edit_media_save_changes_popup)
    }

    class PriceEditSuccessPopup : ProductDetailPopup() {
        override val message: UiText = UiText.ResourceText(
            R.string.product_detail_edit_price_success_label
        )
    }

    data class PopupButton(
            val textId: Int,
            val action: ProductDetailAction,
    )
}
