package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string of this resource id in the current locale. */
@Composable
fun @receiver:StringRes Int.asString(): String = stringResource(this)
