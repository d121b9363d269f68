/*
 * Supplies a lazy-list content type for each index, and every in-range index gets null.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class ItemsIndexedContentTypeLambda(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
