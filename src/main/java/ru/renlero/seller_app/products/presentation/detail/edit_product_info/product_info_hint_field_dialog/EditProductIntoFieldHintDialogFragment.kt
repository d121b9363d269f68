/*
 * Hosts a Compose dialog that renders StatusDescriptionScreen with this fragment's navigation
 * arguments and context, forwarding user actions to a view model built by the injected
 * AppViewModelFactory, then sets the soft input mode once the view exists.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.product_info_hint_field_dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.common.util.setSoftInputMode
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

internal class EditProductIntoFieldHintDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<EditProductIntoFieldHintDialogState, EditProductIntoFieldHintDialogAction>() {

    /**
     * The view model is created on first access and scoped to this fragment, so the viewModel
     * override and ScreenWrapper share one instance.
     */
    private val viewModelLazy = viewModels<EditProductIntoFieldHintDialogViewModel>(
        factoryProducer = { appViewModelFactory }
    )

    override val viewModel: EditProductIntoFieldHintDialogViewModel get() = viewModelLazy.value

    /**
     * Arguments are parsed from the fragment's bundle on first access; navArgs throws if the
     * fragment has no arguments.
     */
    private val navArgs by navArgs<EditProductIntoFieldHintDialogArgs>()

    @Composable
    override fun ScreenWrapper() {
        val model = viewModelLazy.value
        StatusDescriptionScreen(
            onAction = model::onAction,
            args = navArgs,
            context = requireContext()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 16 = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setSoftInputMode(16)
    }
}
