package ru.renlero.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The kit's spacing scale read as `OzonTheme.spaces.X`; only the step the screens use. */
class OzonSpaces(
    val m: Dp = 16.dp,
)

val defaultOzonSpaces = OzonSpaces()
