/*
 * Hosts a dialog whose Compose content is StatusDescriptionScreen, with its actions forwarded to
 * EditPriceDialogViewModel, which is built by the injected factory; once the view is created, the
 * fragment also sets the window navigation bar color.
 */
package ru.renlero.seller_app.products.presentation.edit_price.edit_price_dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.common.util.setWindowNavigationbarColor
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

@Suppress("unused")
class EditPriceDialogFragment (
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<EditPriceDialogState, EditPriceDialogAction>() {
    /**
     * The view model is created lazily through the injected factory on first access and is scoped
     * to this fragment.
     */
    override val viewModel: EditPriceDialogViewModel by viewModels { appViewModelFactory }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowNavigationbarColor(16)
    }
    @androidx.compose.runtime.Composable
    override fun ScreenWrapper() {
        StatusDescriptionScreen(
            onAction = viewModel::onAction
        )
    }
}
