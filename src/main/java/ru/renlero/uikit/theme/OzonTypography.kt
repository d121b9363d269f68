package ru.renlero.uikit.theme

import androidx.compose.ui.text.TextStyle

/**
 * bodyXL, bodyMBoldMono and captionBoldMono are private, so only this class can read them, not
 * subclasses or callers.
 */
open class OzonTypography (
    val headXXL: TextStyle,
    val headXL: TextStyle,
    val headL: TextStyle,
    val headM: TextStyle,

    val bodyXLBold: TextStyle,
    private val bodyXL: TextStyle,
    val bodyLBold: TextStyle,
    val bodyL: TextStyle,
    val bodyMAC: TextStyle,
    val bodyMBold: TextStyle,
    private val bodyMBoldMono: TextStyle,
    val bodyM: TextStyle,

    val captionAC: TextStyle,
    val captionBold: TextStyle,
    private val captionBoldMono: TextStyle,
    val caption: TextStyle,
)
