package com.google.android.gms.internal.mlkit_vision_common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Compose's string look-ups as the app's bars call them: `ab_2.X0(id)`, and `ab_2.Y0(id, args...)` with format arguments. */
object ab_2 {
    @Composable
    fun X0(id: Int): String = stringResource(id)

    @Composable
    fun Y0(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
}
