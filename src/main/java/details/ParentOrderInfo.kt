package details

import app.core.time.UiText
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesStateVO

/**
 * The head of a supply's detail: its parent order number (shown as the copy row's label and put on
 * the clipboard as is), its state (the badge) and the creation date line under the number.
 */
data class ParentOrderInfo(
    val parentOrderNumber: String = "",
    val isVirtualCenter: Boolean = false,
    val suppliesState: SuppliesStateVO? = null,
    val creationDateText: UiText = UiText.EMPTY,
) {
    val label: UiText get() = UiText.PlainText(parentOrderNumber)

    val text: UiText get() = creationDateText

    val copyValue: String get() = parentOrderNumber
}
