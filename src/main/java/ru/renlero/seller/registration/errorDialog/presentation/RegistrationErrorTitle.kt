/*
 * Shows the localized registration error title, centered and in the headM style.
 */
package ru.renlero.seller.registration.errorDialog.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import resources.StringResources

@Composable
fun RegistrationErrorTitle() {
    // fillMaxWidth makes TextAlign.Center center the text across the available width rather than
    // only within the text's own bounds.
    Text(
        text = StringResources.stringResource(R.string.registration_error_title),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = OzonTheme.typography.headM,
    )
}
