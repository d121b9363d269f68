/*
 * Holds ready-made composable lambdas for the barcode edit screen: a black question-mark icon and
 * full-width positive disclaimers for the delete, success and error messages. They are stored as
 * vals, so every caller shares the same lambda instance. Each disclaimer reads its tint from
 * LocalOzonSemanticColors where it is composed, so the colour follows the surrounding theme.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

/**
 * Composable lambdas used by [EditBarcodesScreen].
 */
object ComposableSingletons {
    /**
     * Nested object that keeps these lambdas grouped under the screen's name.
     */
    object EditBarcodesScreenKt {
        /**
         * The null content description makes accessibility services skip the icon, and the fixed
         * black tint ignores the theme.
         */
        val iconLambda: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(R.drawable.ic_m_circle_question),
                contentDescription = null,
                tint = Color.Black,
            )
        }

        /**
         * Of the four disclaimers, only this one passes a prefix icon, the trash bin.
         */
        val deleteDisclaimerLambda: @Composable (() -> Unit) = {
            Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                type = DisclaimerType.POSITIVE,
                prefixIcon = R.drawable.ic_m_trash_bin,
                prefixIconTintColor = LocalOzonSemanticColors.current.positiveIconTint,
                messageResId = R.string.edit_barcodes_delete_popup
            )
        }

        /**
         * Passes no prefix icon, so the Disclaimer's own default applies.
         */
        val successPopupLambda: @Composable (() -> Unit) = {
            Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                type = DisclaimerType.POSITIVE,
                prefixIconTintColor = LocalOzonSemanticColors.current.positiveIconTint,
                messageResId = R.string.edit_barcodes_success_popup
            )
        }

        /**
         * Also uses the positive type and tint, like the other disclaimers.
         */
        val errorTextLambda: @Composable (() -> Unit) = {
            Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                type = DisclaimerType.POSITIVE,
                prefixIconTintColor = LocalOzonSemanticColors.current.positiveIconTint,
                messageResId = R.string.edit_barcodes_error_text
            )
        }

        /**
         * Shows the same message, type and tint as successPopupLambda.
         */
        val successPopupAltLambda: @Composable (() -> Unit) = {
            Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                type = DisclaimerType.POSITIVE,
                prefixIconTintColor = LocalOzonSemanticColors.current.positiveIconTint,
                messageResId = R.string.edit_barcodes_success_popup
            )
        }
    }
}
