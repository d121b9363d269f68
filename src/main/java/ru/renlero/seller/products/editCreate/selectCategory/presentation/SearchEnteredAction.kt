/*
 * Wraps each entered query string in CategoryAction.SearchEntered and passes it to onAction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

internal class SearchEnteredAction(
    private val onAction: (CategoryAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(query: String) = onAction(CategoryAction.SearchEntered(query))
}
