/*
 * Wraps the Material Slider with theme and resource colours, passing the value, enabled flag and
 * range straight through and forwarding each change to onValueChange. Tick marks are transparent
 * in every state. Two previews show it at 50 on the default 0 to 100 range, one enabled and one
 * disabled.
 */
package ru.renlero.seller.returns.detail.compensation.presentation.widgets

import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CompensationSlider(
    modifier: Modifier,
    value: Float,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    onValueChange: (Float) -> Unit,
) {
    Slider(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            thumbColor = OzonTheme.colors.ozTextAction,
            activeTrackColor = colorResource(id = R.color.oz_blue_light),
            disabledActiveTrackColor = OzonTheme.colors.ozBgQuaternary,
            disabledInactiveTrackColor = colorResource(id = R.color.oz_gray_90),
            disabledThumbColor = OzonTheme.colors.ozBgQuaternary,
            inactiveTrackColor = OzonTheme.colors.ozBgQuaternary,
            activeTickColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
            disabledActiveTickColor = Color.Transparent,
            disabledInactiveTickColor = Color.Transparent,
        ),
    )
}

@Composable
private fun CompensationSliderEnabledPreview() {
    OzonTheme {
        CompensationSlider(
            modifier = Modifier,
            value = 50f,
            onValueChange = {},
        )
    }
}

/**
 * Shows the disabled colours at the same midpoint value.
 */
@Composable
private fun CompensationSliderDisabledPreview() {
    OzonTheme {
        CompensationSlider(
            modifier = Modifier,
            value = 50f,
            enabled = false,
            onValueChange = {},
        )
    }
}
