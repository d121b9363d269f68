/*
 * Shows a Compose dialog built from StatusDescriptionScreen, forwarding its actions to a view
 * model created lazily through the injected AppViewModelFactory, and sets the soft input mode
 * after the view is created.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.unsaved_progress_dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.common.util.setSoftInputMode
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

internal class UnsavedProgressDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<UnsavedProgressDialogState, UnsavedProgressDialogAction>() {

    private val viewModelLazy = viewModels<UnsavedProgressDialogViewModel>(
        factoryProducer = { appViewModelFactory }
    )

    override val viewModel: UnsavedProgressDialogViewModel get() = viewModelLazy.value

    @Composable
    override fun ScreenWrapper() {
        val model = viewModelLazy.value
        // Unlike the hint dialog, no navigation arguments or context are passed; the screen's only
        // link to this fragment is model::onAction.
        StatusDescriptionScreen(onAction = model::onAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 16 = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setSoftInputMode(16)
    }
}
