/*
 * Builds the fixed MenuSnackbarVO instances for the menu screen, each from string and drawable
 * resources plus a themed icon color. Only the camera-permission snackbar gets a button, and that
 * button keeps the default dismiss action.
 */
package ru.renlero.seller.menuScreen.presentation.utils

import ru.renlero.seller.menuScreen.presentation.model.MenuSnackbarVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec
import app.core.time.UiText

object MenuSnackbarFactory {

    /**
     * Puts the negative-primary themed tint on the info icon and gives no button, unlike the
     * camera snackbar.
     */
    fun createActivateAccountSnackbar(): MenuSnackbarVO {
        return MenuSnackbarVO(
            message = UiText.ResourceText(R.string.menu_popup_message_activate_account_title),
            iconId = R.drawable.ic_m_info,
            iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
            button = null
        )
    }

    fun createCameraPermissionSnackbar(): MenuSnackbarVO {
        return MenuSnackbarVO(
            message = UiText.ResourceText(R.string.core_scanner_camera_permission_text),
            iconId = R.drawable.ic_m_info,
            iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
            button = MenuSnackbarVO.SnackbarButtonVO(UiText.ResourceText(R.string.core_scanner_camera_permission_button))
        )
    }

    fun createChangeLanguageFailureSnackbar(isNetworkError: Boolean): MenuSnackbarVO {
        // Network failures get the Wi-Fi icon and network message; any other failure gets the
        // exclamation icon, so false picks select_language_error. Both cases use the negative
        // tint.
        val (messageRes, icon) = if (isNetworkError) {
            R.string.select_language_network_error to R.drawable.ic_m_wi_fi
        } else {
            R.string.select_language_error to R.drawable.ic_m_exclamation
        }

        return MenuSnackbarVO(
            UiText.ResourceText(messageRes),
            iconId = icon,
            iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
            button = null
        )
    }
}
