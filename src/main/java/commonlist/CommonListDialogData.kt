package commonlist

import app.core.time.UiText

/**
 * What the common list dialog shows: a title over a list of texts. A screen stores it with
 * [SetCommonListDialogDataUseCase] before it opens [screens.CommonListDialogScreen]; [screenName] is the name
 * the dialog is logged under.
 */
data class CommonListDialogData(
    val title: UiText,
    val items: List<UiText>,
    val screenName: String = "CommonListDialog",
)
