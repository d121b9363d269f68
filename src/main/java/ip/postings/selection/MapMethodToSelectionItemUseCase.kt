/*
 * Turns a delivery method into a selection row, with the provider as title, the method name as
 * subtitle, the caller's selection flag and count, and the method's id.
 */
package ip.postings.selection

import delivery.DeliveryMethodVO
import delivery.SelectionItem
import app.core.time.UiText

class MapMethodToSelectionItemUseCase() {

    fun mapMethod(
        method: DeliveryMethodVO,
        isSelected: Boolean,
        count: Int,
    ): SelectionItem {
        return SelectionItem(
            title = UiText.PlainText(method.tplProvider),
            subtitle = UiText.PlainText(method.name),
            isSelected = isSelected,
            count = count,
            id = method.id
        )
    }

}
