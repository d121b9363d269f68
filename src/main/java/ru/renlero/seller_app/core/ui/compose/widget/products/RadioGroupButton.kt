/*
 * Shows one selection icon, with no content description, inside a Box that takes the caller's
 * modifier. When unchecked it is always the unselected radio image, and the checkbox flag only
 * matters when checked, where it picks the checkbox image over the selected radio image.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

@Composable
fun RadioGroupButton(
    modifier: Modifier,
    checked: Boolean,
    checkbox: Boolean,
) {
    Box(modifier) {
        Image(
            painter = painterResource(
                id = if (checked) {
                    if (checkbox) R.drawable.ic_apps_checkbox else R.drawable.ic_apps_radiobutton_selected
                } else {
                    R.drawable.ic_apps_radiobutton_unselected
                },
            ),
            contentDescription = null,
        )
    }
}
