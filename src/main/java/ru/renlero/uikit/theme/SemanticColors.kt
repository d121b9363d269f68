package ru.renlero.uikit.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme's semantic palette under the name some screens use; its role names are members of it. */
typealias SemanticColors = OzonSemanticColors

/** The same composition local as [LocalOzonSemanticColors], under the name those screens read. */
val LocalSemanticColors: ProvidableCompositionLocal<OzonSemanticColors>
    get() = LocalOzonSemanticColors
