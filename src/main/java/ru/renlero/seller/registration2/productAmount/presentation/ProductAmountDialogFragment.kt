/*
 * Dialog fragment that hosts the product-amount screen, using a view model taken from the
 * registration component.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import componentkeys.RegistrationComponentKey
import injection.injectViewModel
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class ProductAmountDialogFragment: ComposeDialogFragment<ProductAmountViewState, ProductAmountAction>() {

    override val viewModel: ProductAmountViewModel by injectViewModel<ProductAmountViewModel>(RegistrationComponentKey)

    @Composable
    override fun ScreenWrapper() {
        ProductAmountScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
