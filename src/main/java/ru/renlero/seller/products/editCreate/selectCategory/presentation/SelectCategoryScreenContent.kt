/*
 * A composable function object that draws SelectCategoryScreen with the view state and action
 * callback it was built with.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.runtime.Composable

private class SelectCategoryScreenContent(
    private val viewState: SelectCategoryViewState,
    private val onAction: (CategoryAction) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectCategoryScreen(viewState, onAction)
    }
}
