/*
 * Defines reusable composable fragments of the error dialog: a centred title and the screen with a
 * no-op action handler.
 */
package ru.renlero.seller.registration2.errorDialog.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Fills the full width so that TextAlign.Center centres the title across the dialog.
 */
private val titleLambda: @Composable () -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth(1f),
        text = stringResource(R.string.registration_error_title),
        style = OzonTheme.typography.headM,
        textAlign = TextAlign.Center,
    )
}

/**
 * An empty onAction lets the screen render without a view model.
 */
private val screenLambda: @Composable () -> Unit = {
    RegistrationErrorDialogScreen(onAction = {})
}
