package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string of this resource id in the current locale. */
@Composable
fun @receiver:StringRes Int.localizedString(): String = stringResource(this)

/** The string of [id] in the current locale. */
@Composable
@JvmName("localizedStringOf")
fun localizedString(@StringRes id: Int): String = stringResource(id)
