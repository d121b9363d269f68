/*
 * Turns an index-only key callback into one that also hands items[index] to block.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class ItemsIndexedKeyLambda(
    private val items: List<Any>,
    private val block: (index: Int, item: Any) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any = block(index, items[index])
}
