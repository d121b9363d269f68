package ru.renlero.uikit.theme

import androidx.compose.foundation.background
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** The theme's semantic palette under the name some screens use; its role names are members of it. */
typealias SemanticColors = OzonSemanticColors

/** The same composition local as [LocalOzonSemanticColors], under the name those screens read. */
val LocalSemanticColors: ProvidableCompositionLocal<OzonSemanticColors>
    get() = LocalOzonSemanticColors

/** Paints the theme's secondary background (ozBgSecondary) behind the content. */
fun Modifier.backgroundSecondary(): Modifier = composed { background(OzonTheme.colors.ozBgSecondary) }
