/*
 * Collects the palette, spacing, typography and Android context behind one object and installs the
 * theme for a composable tree. The OzonTheme function picks the dark or light palette and provides
 * it through ProvideOzonSemanticColors. Inside that scope it sets up MaterialTheme with debug
 * colours, plus the content colour, ripple theme and selection colours. The object's colors getter
 * throws unless a ProvideOzonSemanticColors scope encloses the read.
 */
@file:Suppress("DEPRECATION_ERROR")

package ru.renlero.uikit.theme

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object OzonTheme {

    val typography: OzonTypography
        @Composable
        @ReadOnlyComposable
        get() = getDefaultOzonTypography()

    val colors: OzonSemanticColors
        @Composable
        @ReadOnlyComposable
        get() = LocalOzonSemanticColors.current

    val context: Context
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current

    val resources: Resources
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.resources

    val spaces: OzonSpaces
        @Composable
        @ReadOnlyComposable
        get() = defaultOzonSpaces
}

/**
 * Ozon theme entry point.
 * isDarkTheme auto-detects from system, or can be overridden.
 */
@Composable
fun OzonTheme(
    isDarkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit,
) {
    // Each recomposition builds a new palette instance here, which ProvideOzonSemanticColors
    // copies into the instance it keeps.
    val ozonSemanticColors = if (isDarkTheme) darkOzonSemanticColor else lightOzonSemanticColor

    ProvideOzonSemanticColors(ozonSemanticColors) {
        // This is built inside the provider, so it reads the provided palette. The selection
        // background is the accent colour at 40% alpha.
        val customTextSelectionColors = TextSelectionColors(
            handleColor = OzonTheme.colors.ozAccentPrimary,
            backgroundColor = OzonTheme.colors.ozAccentPrimary.copy(alpha = 0.4f),
        )

        MaterialTheme(
            colors = debugColors(isDarkTheme),
            typography = debugTypography(),
        ) {
            // Content alpha is fixed at 1, so the ozTextPrimary content colour is used at full
            // strength, not faded by Material's default alpha.
            CompositionLocalProvider(
                LocalContentColor provides OzonTheme.colors.ozTextPrimary,
                LocalContentAlpha provides 1f,
                LocalRippleTheme provides OzonRippleTheme(ozonSemanticColors),
                LocalTextSelectionColors provides customTextSelectionColors,
                content = content
            )
        }
    }
}

/** The kit's theme under the names older screens use (`AppTheme.colors`, `UiKitTheme.typography`). */
typealias AppTheme = OzonTheme

typealias UiKitTheme = OzonTheme
