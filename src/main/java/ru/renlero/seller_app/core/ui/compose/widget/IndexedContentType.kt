package ru.renlero.seller_app.core.ui.compose.widget

import ru.renlero.seller.products.editCreate.media.presentation.widgets.EditMediaGridContentType

// Every item of the grid shares the same content type.
internal class IndexedContentType(
    private val type: EditMediaGridContentType,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Reading the item still checks the index, so one past the list throws.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return type
    }
}
