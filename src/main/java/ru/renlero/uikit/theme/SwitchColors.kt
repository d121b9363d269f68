package ru.renlero.uikit.theme

import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.android.play.core.appupdate.UiHelpers

import color.ColorFunctions

// Disabled colors are the semi-transparent color composited over the primary background
@Composable
fun switchColors(): SwitchColors = ColorFunctions.defaultSwitchColors(
    OzonTheme.colors.ozAccentPrimary,
    OzonTheme.colors.ozBgPrimary,
    OzonTheme.colors.ozTextQuaternary,
    ColorFunctions.compositeOver(
        OzonTheme.colors.ozAccentPrimary.copy(alpha = UiHelpers.disabledAlpha()),
        OzonTheme.colors.ozBgPrimary,
    ),
    ColorFunctions.compositeOver(
        OzonTheme.colors.ozAccentPrimary.copy(alpha = UiHelpers.disabledAlpha()),
        OzonTheme.colors.ozBgPrimary,
    ),
    ColorFunctions.compositeOver(
        OzonTheme.colors.ozAccentPrimary.copy(alpha = UiHelpers.disabledAlpha()),
        OzonTheme.colors.ozBgPrimary,
    ),
    ColorFunctions.compositeOver(
        OzonTheme.colors.ozTextQuaternary.copy(alpha = UiHelpers.disabledAlpha()),
        OzonTheme.colors.ozBgPrimary,
    ),
)
