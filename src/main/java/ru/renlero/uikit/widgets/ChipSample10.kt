/*
 * Shows one small chip with a fixed label and a leading info drawable, called as ChipSample10().
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

object ChipSample10 {
    @Composable
    operator fun invoke() {
        ChipWithLeadingIcon(
            leadingIcon = R.drawable.ic_s_info_small,
            text = "В наличии",
            style = ButtonSizeStyle.SmallStyle
        )
    }
}
