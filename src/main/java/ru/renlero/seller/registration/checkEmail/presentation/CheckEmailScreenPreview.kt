/*
 * Renders the check-email screen in the IDE preview on the PIXEL_4 device profile, inside the app
 * theme, with every action ignored.
 */
package ru.renlero.seller.registration.checkEmail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(device = Devices.PIXEL_4)
@Composable
fun CheckEmailScreenPreview() {
    OzonTheme {
        CheckEmailScreen(onAction = {})
    }
}
