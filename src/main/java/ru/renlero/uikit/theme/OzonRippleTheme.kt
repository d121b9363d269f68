/*
 * Supplies Compose's RippleTheme with a colour and alpha set taken from an OzonSemanticColors
 * palette, which OzonTheme passes in. defaultColor starts from ozCtrlPrimary. rippleAlpha picks
 * one of three alpha sets from isDark and the luminance of ozBgSecondary.
 */
@file:Suppress("DEPRECATION_ERROR")

package ru.renlero.uikit.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import helpers.StringResources

class OzonRippleTheme(
    private val colors: OzonSemanticColors
) : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        var color = colors.ozCtrlPrimary

        val isLightTheme = !colors.isDark
        val degreeBrightnessBackground = StringResources.luminance(color)
        // Only a dark theme whose primary control colour has luminance below 0.5 switches to
        // Color.White; every light theme keeps ozCtrlPrimary.
        val isIdentityControlColorDark = degreeBrightnessBackground < 0.5
        val shouldChangeColorOnPrimaryScheme = !isLightTheme && isIdentityControlColorDark

        if (shouldChangeColorOnPrimaryScheme) {
            color = Color.White
        }

        return color
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        val background = colors.ozBgSecondary
        val lightColoredTheme = !colors.isDark
        val rippleAlpha: RippleAlpha
        if (lightColoredTheme) {
            val degreeBrightnessBackground = StringResources.luminance(background)
            // The comparison is strict. A light background with luminance 0.8 gets pressedAlpha
            // 0.24, while one at 0.3 or exactly 0.5 falls to the fainter set with pressedAlpha
            // 0.12.
            rippleAlpha = if (degreeBrightnessBackground > 0.5) {
                RippleAlpha(draggedAlpha = 0.16f, focusedAlpha = 0.24f, hoveredAlpha = 0.08f, pressedAlpha = 0.24f)
            } else {
                RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f)
            }
        } else {
            // Dark palettes skip the luminance test. This set equals the fainter light set except
            // for pressedAlpha, which is 0.10 instead of 0.12.
            rippleAlpha = RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.10f)
        }

        return rippleAlpha
    }
}
