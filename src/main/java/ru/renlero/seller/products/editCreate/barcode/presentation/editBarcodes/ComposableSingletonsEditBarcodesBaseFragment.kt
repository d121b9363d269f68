/*
 * Defines composable lambdas that each draw EditBarcodesScreen with a fixed state and screen type
 * and an intent handler that does nothing, so the screen shows set data with no view model behind
 * it. The states are the default EditBarcodesViewState or ones held in EditBarcodesPreviews, each
 * paired with PENDING or FAILED. The last two lambdas also draw a Notification after the screen to
 * show how a popup looks over it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets.EditBarcodesScreen
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

/**
 * Uses a default EditBarcodesViewState, so what appears depends only on the PENDING type and that
 * state's defaults.
 */
val pendingPreviewLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesViewState(), type = EditBarcodesScreenType.PENDING,
            onDispatchIntent = {}
        )
    }

val failedPreviewLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesViewState(), type = EditBarcodesScreenType.FAILED,
            onDispatchIntent = {}
        )
    }

/**
 * Unlike the plain failed lambda, this one pairs FAILED with the validating state instead of a
 * default one.
 */
val failedValidatingPreviewLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesPreviews.validatingState,
            type = EditBarcodesScreenType.FAILED,
            onDispatchIntent = {}
        )
    }

val failedLoadedPreviewLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesPreviews.loadedState,
            type = EditBarcodesScreenType.FAILED,
            onDispatchIntent = {}
        )
    }

/**
 * Puts the error state under the PENDING type.
 */
val pendingErrorPreviewLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesPreviews.errorState, type = EditBarcodesScreenType.PENDING,
            onDispatchIntent = {}
        )
    }

/**
 * Emits the screen and then a padded box as two children; nothing here places the box, so the
 * caller's layout decides where it appears.
 */
val deleteBarcodePopupLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesPreviews.errorState, type = EditBarcodesScreenType.PENDING,
            onDispatchIntent = {}
        )
        Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
            // The message comes from a string resource and the icon takes the theme's negative
            // text colour.
            Notification(
                icon = R.drawable.ic_m_trash_bin,
                iconTint = OzonTheme.colors.ozTextPrimaryNegative,
                message = stringResource(R.string.edit_barcodes_delete_popup)
            )
        }
    }

/**
 * Same layering as the delete popup, but with the cancel icon and the unique-barcode disclaimer
 * text.
 */
val addDisclaimerPopupLambda: @Composable () -> Unit =
    {
        EditBarcodesScreen(
            state = EditBarcodesPreviews.errorState, type = EditBarcodesScreenType.PENDING,
            onDispatchIntent = {}
        )
        Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
            Notification(
                icon = R.drawable.ic_m_cancel,
                iconTint = OzonTheme.colors.ozTextPrimaryNegative,
                message = stringResource(R.string.barcode_add_new_barcode_unique_add_disclaimer_text)
            )
        }
    }
