package text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A text given by the screen's state, read in composition with [asString]. */
sealed class TextValue {

    /** A string resource. */
    data class Resource(@StringRes val id: Int) : TextValue()

    @Composable
    fun asString(): String = when (this) {
        is Resource -> stringResource(id)
    }
}
