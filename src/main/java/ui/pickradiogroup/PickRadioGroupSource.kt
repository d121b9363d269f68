/*
 * Returns one ModelItem from each argument-less execute call.
 */
package ui.pickradiogroup

import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem

interface PickRadioGroupSource {

    fun execute():ModelItem
}
