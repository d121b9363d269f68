/*
 * Holds one attached file's display state for the arbitration screen. Its status text and
 * description colour are computed once from mode when the object is built, so a copy with a new
 * mode recalculates both.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.model

import android.graphics.Bitmap
import okhttp3.MediaType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec
import app.core.time.UiText

data class FileVO(

    val id: String,

    val fileName: UiText,

    val preview: Bitmap?,

    val mode: FileModeVO,

    val mediaType: MediaType? = null,

    val isInvalidWeight: Boolean = false,
) {

    val statusTextRes: Int =
        when (mode) {
            FileModeVO.LOADING -> R.string.posting_arbitration_file_loading_in_progress_status
            FileModeVO.CONTENT -> R.string.posting_arbitration_file_loading_content_status
            FileModeVO.ERROR -> R.string.posting_arbitration_file_loading_error_status
        }

    val descriptionColor =
        when (mode) {
            // Only the error state uses the negative text colour; loading and content share the
            // secondary colour.
            FileModeVO.ERROR -> ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
            else -> ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary)
        }
}
