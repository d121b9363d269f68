/*
 * Holds a composable lambda drawing one fixed Text; sheetContent hosts it.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val textContent = @Composable {
    Text("text")
}
