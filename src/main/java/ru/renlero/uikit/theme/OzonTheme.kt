package ru.renlero.uikit.theme

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object OzonTheme {

    /**
     * Comes from getDefaultOzonTypography on every read, not from a composition local, so no
     * provider can replace it.
     */
    val typography: OzonTypography
        @Composable
        get() = getDefaultOzonTypography()

    val colors: OzonSemanticColors
        @Composable
        get() = LocalOzonSemanticColors.current

    val context: Context
        @Composable
        get() = LocalContext.current

    val resources: Resources
        @Composable
        get() = LocalContext.current.resources
}
