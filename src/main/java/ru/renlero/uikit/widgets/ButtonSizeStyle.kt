/*
 * Gives each button size its corner shape and bold text style. The getters are Composable, so the
 * typography is read from the current OzonTheme; SmallStyle and MediumStyle are the two sizes.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.renlero.uikit.theme.OzonTheme

sealed class ButtonSizeStyle {

    @Composable
    abstract fun shape(): RoundedCornerShape

    @Composable
    abstract fun textStyle(): TextStyle

    object SmallStyle : ButtonSizeStyle() {
        @Composable
        override fun shape(): RoundedCornerShape = RoundedCornerShape(6)

        @Composable
        override fun textStyle(): TextStyle = OzonTheme.typography.captionBold
    }

    object MediumStyle : ButtonSizeStyle() {
        @Composable
        override fun shape(): RoundedCornerShape = RoundedCornerShape(8)

        @Composable
        override fun textStyle(): TextStyle = OzonTheme.typography.bodyMBold
    }
}
