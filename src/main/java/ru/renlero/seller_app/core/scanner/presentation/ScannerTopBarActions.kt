package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

/** The scanner bar's flashlight button: its icon shows whether the light is on ([showAction]). */
@Composable
fun ScannerTopBarActions(onClick: () -> Unit, showAction: Boolean) {
    IconButton(onClick = onClick) {
        Image(
            painter = painterResource(if (showAction) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off),
            contentDescription = null,
        )
    }
}
