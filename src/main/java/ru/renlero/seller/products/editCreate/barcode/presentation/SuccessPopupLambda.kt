/*
 * Composable content that emits BarcodesListScreen with ProductBarcodePreviews.sampleLongBarcodes,
 * then a Box holding a Notification with the success-popup string. The Box takes its modifier from
 * AppUtils.paddingSymmetric(Modifier, 8f, 8f). Both are emitted into the caller's scope, so how
 * they are placed depends on the parent layout.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

/**
 * Barcode list followed by the "barcode added" notification.
 */
internal val SuccessPopupLambda: @Composable () -> Unit = {
    BarcodesListScreen(ProductBarcodePreviews.sampleLongBarcodes, SuccessPopupActionHandler)
    val modifier = AppUtils.paddingSymmetric(
        Modifier,
        8f,
        8f
    )
    Box(modifier = modifier) {
        val text = stringResource(R.string.barcode_add_new_barcode_success_popup)
        // The colour is read from the current theme during composition and is passed as the
        // Notification's appearance, not as its text colour.
        val textColor = OzonTheme.colors.ozTextPrimaryNegative
        Notification(text = text,
            appearance = textColor)
    }
}
