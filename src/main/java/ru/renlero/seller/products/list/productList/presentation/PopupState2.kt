/*
 * A sealed hierarchy of popup side effects for the product list, each giving a text, an icon
 * resource and optional buttons. The base class supplies the danger icon and no buttons, and
 * subclasses override either one. Message variants wrap a raw string instead of a string resource.
 * The limit variant also takes a URL that ends up inside its button's action.
 */
package ru.renlero.seller.products.list.productList.presentation

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import app.core.time.UiText

/**
 * The subclasses are plain classes rather than objects or data classes, so every instance is
 * distinct under equals.
 */
sealed class PopupState : SideEffect() {

    abstract val text: UiText

    /**
     * CreateLimitErrorPopupState and CreateLimitNetworkErrorPopupState keep this default; several
     * other subclasses restate the same icon explicitly.
     */
    open val iconResId: Int = R.drawable.ic_m_danger

    /**
     * The default is an empty list. Only ProductLimitPopupState, ArchiveSuccessPopupState and
     * ProductsUpdateErrorPopupState supply buttons.
     */
    internal open val actions: List<PopupButton> = emptyList()

    /**
     * textId is the label's string resource id, and action is the ProductListAction tied to that
     * button. As a data class, two buttons with the same label and action compare equal.
     */
    internal data class PopupButton(val textId: Int, val action: ProductListAction)

    /**
     * stateMessage is not kept as a property; only its PlainText wrapper survives as text.
     */
    sealed class MessagePopupState(stateMessage: String) : PopupState() {
        override val text: UiText = UiText.PlainText(stateMessage)
        override val iconResId: Int = R.drawable.ic_m_danger

        class SimpleMessagePopupState(stateMessage: String) : MessagePopupState(stateMessage)
        // stateUrl is used only inside the OnLimitPopupButton action of the single button, so the
        // URL travels with that action.
        class ProductLimitPopupState(stateMessage: String, stateUrl: String) : MessagePopupState(stateMessage) {
            override val actions: List<PopupButton> =
                listOf(
                    PopupButton(
                        textId = R.string.product_create_limit_popup,
                        action = ProductListAction.OnLimitPopupButton(stateUrl),
                    ),
                )
        }
    }
    /**
     * This class and the next differ only in their text resource. Both keep the default danger
     * icon and have no buttons.
     */
    class CreateLimitErrorPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_create_error_limit_popup)
    }
    class CreateLimitNetworkErrorPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_create_internet_error_limit_popup)
    }
    class CreateSuccessPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_create_success)
        override val iconResId: Int = R.drawable.ic_m_confirmed
    }

    /**
     * This is the only success popup with a button, and pressing it carries OnArchiveCancelClick.
     */
    class ArchiveSuccessPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_archive_success)
        override val iconResId: Int = R.drawable.ic_m_archive
        override val actions: List<PopupButton> = listOf(
            PopupButton(
                textId = R.string.cancel,
                action = ProductListAction.OnArchiveCancelClick,
            ),
        )
    }
    class RestoreSuccessPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_restore_success)
        override val iconResId: Int = R.drawable.ic_m_step_forward
    }
    /**
     * A generic error popup where the caller passes the string resource id and the cancel icon is
     * fixed.
     */
    class ErrorPopupState(
        textId: Int,
    ) : PopupState() {
        override val text: UiText = UiText.ResourceText(textId)
        override val iconResId: Int = R.drawable.ic_m_cancel
    }
    class RestoreServerErrorPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_restore_server_error)
        override val iconResId: Int = R.drawable.ic_m_cancel
    }
    class EditPriceSuccessPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_detail_edit_price_success_label)
        override val iconResId: Int = R.drawable.ic_m_confirmed
    }
    class EditLeftoversSuccessPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.product_detail_edit_leftovers_success_label)
        override val iconResId: Int = R.drawable.ic_m_confirmed
    }
    class SaveChangesPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.edit_media_save_changes_popup)
        override val iconResId: Int = R.drawable.ic_m_confirmed
    }
    /**
     * Pairs the update error text with a refresh button that carries OnRefreshClick.
     */
    class ProductsUpdateErrorPopupState : PopupState() {
        override val text: UiText = UiText.ResourceText(R.string.products_update_error)
        override val iconResId: Int = R.drawable.ic_m_danger
        override val actions: List<PopupButton> = listOf(
            PopupButton(
                textId = R.string.error_refresh_label,
                action = ProductListAction.OnRefreshClick,
            ),
        )
    }

    class DiscountedAlertPopupState : PopupState() {
        override val iconResId: Int = R.drawable.ic_m_danger
        override val text: UiText = UiText.ResourceText(R.string.products_list_discounted_alert)
    }
}

/** The popups under the name the list widgets use. */
typealias PopupState2 = PopupState
