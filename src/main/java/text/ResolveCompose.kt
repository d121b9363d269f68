package text

import androidx.compose.runtime.Composable
import app.core.time.UiText

/** The text resolved in the composition; an absent text reads as empty. */
@Composable
fun UiText?.resolveCompose(): String = this?.resolveCompose() ?: ""
