package app.postings.ui

import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * The time left to assemble or hand over a posting, as its row shows it: the text on a badge of
 * [bgColor] in [textColor] (negative colours once the posting is overdue).
 */
data class NewPostingOverdue(
    val bgColor: ColorSpec,
    val textColor: ColorSpec,
    val text: UiText,
)
