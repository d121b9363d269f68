package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] in the current locale (the promo product's editing form reads its labels so). */
@Composable
fun get(@StringRes id: Int): String = stringResource(id)

/** The string [id] in the current locale with [formatArgs] put in. */
@Composable
fun format(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
