/*
 * Shows a list of characteristics through ShowItem. It decides which rows appear and which get a
 * divider, so that only the last row shown lacks one.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import model.Characteristic

@Composable
fun SetItemsCharacteristics(
    attributes: List<Characteristic>,
    writeAllCharacteristics: Boolean,
){
    val importantItems = attributes.filter { it.isImportant }
    // Counts down the important rows left to draw; when it is 1, the current row is the last
    // important one and gets no divider.
    var showableItemsNumber = importantItems.size
    // Unless all are requested, only important items are shown, or the first three when none is important
    attributes.forEachIndexed {index, item ->
        when{
            writeAllCharacteristics -> ShowItem(item, attributes.size - 1 != index)
            importantItems.size != 0 && item.isImportant -> {
                ShowItem(item, showableItemsNumber != 1)
                showableItemsNumber -= 1
            }
            importantItems.size == 0 && index < 3 -> {
                // With five items and none important, indexes 0 to 2 show and index 2 has no
                // divider.
                if(attributes.size > 3){
                    ShowItem(item, index != 2)
                }else{
                    ShowItem(item, index != attributes.size - 1)
                }
            }
        }
    }
}
