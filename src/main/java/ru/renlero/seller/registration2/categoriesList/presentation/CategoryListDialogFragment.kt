/*
 * Hosts the category list as a Compose dialog fragment. It feeds the injected view model's state
 * into CategoryListScreen and routes the screen's actions back to onAction.
 */
package ru.renlero.seller.registration2.categoriesList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import componentkeys.RegistrationComponentKey
import ui.layout.attr.injectViewModel
import ru.renlero.seller.registration2.categoriesList.presentation.widgets.CategoryListScreen
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class CategoryListDialogFragment :
    ComposeDialogFragment<CategoryListViewState, CategoryListAction>() {

    override val viewModel: CategoryListViewModel by injectViewModel(RegistrationComponentKey)

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new state. The nested-scroll interop
        // connection lets the Compose list's scrolling cooperate with the dialog's View-based
        // nested scrolling.
        CategoryListScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction,
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        )
    }
}
