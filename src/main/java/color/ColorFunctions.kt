package color

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * The app's merged colour helpers for the kit's Material controls.
 */
object ColorFunctions {

    /** top drawn over bottom, as one opaque colour when bottom is opaque. */
    fun compositeOver(top: Color, bottom: Color): Color = top.compositeOver(bottom)

    /**
     * Switch colours of the kit: the checked thumb and track take checkedColor (the track at
     * Material's track alpha), the unchecked ones their own colours, and each disabled state the
     * colour given for it.
     */
    @Composable
    fun defaultSwitchColors(
        checkedColor: Color,
        uncheckedThumbColor: Color,
        uncheckedTrackColor: Color,
        disabledCheckedThumbColor: Color,
        disabledCheckedTrackColor: Color,
        disabledUncheckedThumbColor: Color,
        disabledUncheckedTrackColor: Color,
    ): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedColor,
        checkedTrackColor = checkedColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        disabledCheckedThumbColor = disabledCheckedThumbColor,
        disabledCheckedTrackColor = disabledCheckedTrackColor,
        disabledUncheckedThumbColor = disabledUncheckedThumbColor,
        disabledUncheckedTrackColor = disabledUncheckedTrackColor,
    )
}
