/*
 * Models every popup the product edit and create flow can raise as a side effect. Each subclass
 * fixes four things: the message text, an icon, the screen mode it is tagged with, and any
 * buttons. The base class supplies defaults of ANY, the danger icon and no buttons, so subclasses
 * override only what differs. The nested sealed families group popups by area (validation,
 * characteristics, media), so a `when` over one family can be exhaustive. Texts are `UiText`
 * values: a resource, a resource with format arguments, or a plain string.
 */
package ru.renlero.seller.products.editCreate.create.presentation.model

import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.widgets.NotificationButtonAction
import app.core.time.UiText

/**
 * Text is abstract, so every popup must supply a message. Icon, screen and buttons fall back to
 * the defaults below.
 */
sealed class EditCreatePopups : SideEffect() {
    abstract val text: UiText
    /**
     * Mode tag for the popup. Subclasses that do not override it keep ANY, which ties them to
     * neither edit nor create.
     */
    open val screen = PopupScreen.ANY
    open val icon = R.drawable.ic_m_danger
    open val buttons: List<PopupButton> = emptyList()

    /**
     * EDIT_ONLY and CREATE_ONLY mark popups belonging to one mode. ANY marks the rest.
     */
    enum class PopupScreen { EDIT_ONLY, CREATE_ONLY, ANY }

    /**
     * Pairs a button label with the action value the button carries. Only the media family defines
     * buttons; every other popup keeps the empty list.
     */
    data class PopupButton(
        val label: UiText,
        val action: NotificationButtonAction
    )

    /**
     * `isCreate` is only read to choose between the create and edit strings; it is not stored. The
     * screen stays ANY, so one class serves both modes.
     */
    class WithoutOfferPopup(isCreate: Boolean) : EditCreatePopups() {
        override val icon = R.drawable.ic_m_cancel
        override val text = UiText.ResourceText(
            if (isCreate) {
                R.string.create_product_seller_without_accepted_offer_popup
            } else {
                R.string.edit_product_seller_without_accepted_offer_popup
            },
        )
    }

    /**
     * Uses the same string as `CreateMediaErrorPopup` and the same CREATE_ONLY tag, but it sits
     * outside the `MediaPopup` family.
     */
    class MediaErrorPopup : EditCreatePopups() {
        override val text = UiText.ResourceText(R.string.product_create_error_media)
        override val screen = PopupScreen.CREATE_ONLY
    }

    sealed class ValidationPopup : EditCreatePopups() {
        class EditErrorPopup : ValidationPopup() {
            /**
             * The same string resource is shared with `CharacteristicsEditErrorPopup` and
             * `EditProductErrorMediaPopup`.
             */
            override val text: UiText = UiText.ResourceText(R.string.product_detail_edit_product_error_popup)
            override val screen = PopupScreen.EDIT_ONLY
        }

        class EditSuccessPopup : ValidationPopup() {
            override val text: UiText = UiText.ResourceText(R.string.product_detail_edit_product_success_popup)
            override val icon = R.drawable.ic_m_confirmed
            override val screen = PopupScreen.EDIT_ONLY
        }

        class EditVatErrorPopup : ValidationPopup() {
            override val text: UiText = UiText.ResourceText(R.string.product_detail_edit_product_vat_error_popup)
            override val icon = R.drawable.ic_m_cancel
            override val screen = PopupScreen.EDIT_ONLY
        }

        class EditNetworkErrorPopup : ValidationPopup() {
            override val text: UiText = UiText.ResourceText(R.string.product_detail_edit_network_error)
            override val icon = R.drawable.ic_m_cancel
            override val screen = PopupScreen.EDIT_ONLY
        }

        /**
         * The two create-side validation popups keep the default danger icon. The edit-side error
         * popups switch to the cancel icon.
         */
        class CreateValidationErrorPopup : ValidationPopup() {
            override val text = UiText.ResourceText(R.string.product_create_error_validation_popup)
            override val screen = PopupScreen.CREATE_ONLY
        }

        class CreateInternetErrorPopup : ValidationPopup() {
            override val text = UiText.ResourceText(R.string.product_create_internet_error_validation_popup)
            override val screen = PopupScreen.CREATE_ONLY
        }

    }

    sealed class CharacteristicsPopup : EditCreatePopups() {
        /**
         * The group name is the only format argument passed to the string resource.
         */
        class DeleteGroupPopup(groupName: String) : CharacteristicsPopup() {
            override val text = UiText.ArgumentsText(R.string.product_characteristics_error_delete_popup, listOf(groupName))
            override val icon = R.drawable.ic_m_cancel
        }

        class AddGroupPopup(groupName: String) : CharacteristicsPopup() {
            override val text = UiText.ArgumentsText(R.string.product_characteristics_add_new_group_popup, listOf(groupName))
            override val icon = R.drawable.ic_m_cancel
        }

        /**
         * Overrides both the icon and the screen; it is one of three popups here that use the
         * confirmed icon.
         */
        class CharacteristicsSaveSuccessPopup : CharacteristicsPopup() {
            override val text = UiText.ResourceText(R.string.product_characteristics_success_save_popup)
            override val icon = R.drawable.ic_m_confirmed
            override val screen = PopupScreen.EDIT_ONLY
        }

        class CharacteristicsSaveFailPopup : CharacteristicsPopup() {
            override val text = UiText.ResourceText(R.string.product_characteristics_success_fail_popup)
            override val icon = R.drawable.ic_m_cancel
            override val screen = PopupScreen.EDIT_ONLY
        }

        /**
         * Overrides only the text, so it keeps the danger icon and the ANY screen.
         */
        class CharacteristicsEditErrorPopup : CharacteristicsPopup() {
            override val text = UiText.ResourceText(R.string.product_detail_edit_product_error_popup)
        }

        class CopyValidateErrorPopup : CharacteristicsPopup() {
            override val text = UiText.ResourceText(R.string.attrs_copy_validate_error)
            override val screen = PopupScreen.CREATE_ONLY
        }
    }

    sealed class MediaPopup : EditCreatePopups() {
        /**
         * `type` chooses the message and is also handed to the button action. For example, a
         * `VideoType` item gets the video error string and a `ErrorPopupButtonClicked(VideoType)`
         * action. Any other item type falls to the generic string.
         */
        class MediaItemErrorPopup(type: ItemType) : MediaPopup() {
            override val text: UiText = UiText.ResourceText(
                when (type) {
                    is ItemType.VideoCoverType, is ItemType.VideoType -> R.string.edit_media_video_error_popup
                    else -> R.string.edit_media_error_popup
                }
            )

            /**
             * A single button whose action carries the same item type that chose the message.
             */
            override val buttons = listOf(
                PopupButton(
                    label = UiText.ResourceText(R.string.edit_media_error_popup_button),
                    action = MediaAction.ErrorPopupButtonClicked(type)
                )
            )
        }

        /**
         * `isVideo` picks the video limit string; otherwise the general limit string is used.
         */
        class MediaLimitExceededPopup(isVideo: Boolean) : MediaPopup() {
            override val text: UiText = UiText.ResourceText(
                if (isVideo) R.string.edit_media_error_video_limit_is_exceeded_popup
                else R.string.edit_media_error_limit_is_exceeded_popup
            )
        }

        class MediaSaveErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.edit_media_save_error_popup)
        }

        class MediaYandexDoneErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.edit_media_yandex_done_error_popup)
        }

        class MediaAttributeModelErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.edit_media_attribute_model_error_popup)
        }

        class MediaGalleryErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.edit_media_error_gallery)
        }

        class MediaYoutubeValidateErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.edit_media_youtube_validate_error_popup)
        }

        /**
         * Shows the given message as is through `PlainText`, with no resource lookup.
         */
        class MediaMessagePopup(message: String) : MediaPopup() {
            override val text: UiText = UiText.PlainText(message)
        }

        /**
         * Its button carries the object action `PermissionDeniedButtonClicked`, which takes no
         * argument.
         */
        class MediaPermissionDeniedPopup : MediaPopup() {
            override val text = UiText.ResourceText(R.string.edit_media_permission_denied_popup)
            override val buttons = listOf(
                PopupButton(
                    label = UiText.ResourceText(R.string.edit_media_permission_denied_popup_button),
                    action = MediaAction.PermissionDeniedButtonClicked
                )
            )
        }

        class EditProductErrorMediaPopup : MediaPopup() {
            override val text = UiText.ResourceText(R.string.product_detail_edit_product_error_popup)
            override val screen = PopupScreen.CREATE_ONLY
        }

        /**
         * Same string and screen tag as `MediaErrorPopup`, but typed as a `MediaPopup`.
         */
        class CreateMediaErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.product_create_error_media)
            override val screen = PopupScreen.CREATE_ONLY
        }

        class MediaVideoCoverErrorPopup : MediaPopup() {
            override val text: UiText = UiText.ResourceText(R.string.edit_media_video_cover_validate_error_popup_without_dot)
        }
    }
}
