/*
 * Composition local for screen insets, falling back to ScreenInsets.DEFAULT without a provider.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.runtime.staticCompositionLocalOf
import insets.ScreenInsets

public val LocalInsets = staticCompositionLocalOf { ScreenInsets.DEFAULT }
