/*
 * Holds an info dialog's content; everything except screen name and description has a default.
 */
package dialog

import app.core.time.UiText

data class CommonInfoDialogData(
    val screenName: String,
    val description: UiText?,
    val title: UiText = UiText.EMPTY,
    val url: String = "",
    val isCloseIconEnabled: Boolean = false,
    val analyticsParams: Map<String, Any>? = null
)
