/*
 * Parcelable payload for a confirmation dialog: title, description and image as Int values, two
 * buttons each with an optional result key, and layout flags defaulting to horizontal, fullscreen
 * and non-error.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import android.os.Parcelable
import androidx.compose.foundation.gestures.Orientation
import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.common.presentation.compose.widgets.LabeledStyledButton

@Parcelize
data class FullscreenConfirmData(
    val title: Int,
    val description: Int,
    val confirmButton: Button,
    val cancelButton: Button,
    val image: Int,
    val buttonOrientation: Orientation = Orientation.Horizontal,
    val isFullscreen: Boolean = true,
    val isError: Boolean = false,
) : Parcelable {
    /**
     * A null customKey makes the dialog fall back to its default result key.
     */
    @Parcelize
    data class Button(
        val view: LabeledStyledButton,
        val customKey: String?,
    ) : Parcelable
}
