/*
 * Describes a two-button dialog: screen name, title, description and two ButtonData entries, each
 * with an optional result key and analytics name.
 */
package dialog.twobuttons

import app.core.time.UiText

data class TwoButtonsDialogData(
    val screenName: String,
    val title: UiText,
    val description: UiText,
    val firstButtonData: ButtonData,
    val secondButtonData: ButtonData,
    val resultData: String? = null
) {
    data class ButtonData(
        val text: UiText,
        val resultKey: String? = null,
        val analyticsName: String? = null
    )
}
