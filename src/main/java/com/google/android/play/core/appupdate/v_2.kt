package com.google.android.play.core.appupdate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Compose's string look-ups as the app's widgets call them: `v_2.J(id)`, and `v_2.K(id, args...)` with format arguments. */
object v_2 {
    @Composable
    fun J(id: Int): String = stringResource(id)

    @Composable
    fun K(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
}
