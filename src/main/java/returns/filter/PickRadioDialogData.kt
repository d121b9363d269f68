/*
 * Holds a radio dialog's title, item list, optional button label, and defaulted screen and result
 * keys.
 */
package returns.filter

import app.core.time.UiText

data class PickRadioDialogData(
    val screenName: String = "returns_filter_dialog",
    val title: UiText,
    val pickRadioList: List<PickRadioItem>,
    val backKey: String = "filter_picked",
    val buttonLabel: UiText? = null,
)
