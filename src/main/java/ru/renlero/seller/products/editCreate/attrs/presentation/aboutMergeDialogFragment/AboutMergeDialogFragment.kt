package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ui.layout.attr.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import util.ViewContent
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class AboutMergeDialogFragment: ComposeDialogFragment<ViewContent, AboutMergeDialogEvent>() {

    /**
     * ownerProducer returning this scopes the view model to the dialog itself. The lazy delegate
     * builds the factory only on first access, and the cast throws if the component is not a
     * ViewModelFactoryProvider.
     */
    override val viewModel: FlowViewModel<ViewContent, AboutMergeDialogEvent> by viewModels<AboutMergeDialogViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            // Фабрика строится из провайдеров вью-моделей DI-компонента фрагмента
            ViewModelFactory(
                (InjectionRegistry.Default.component(this, AppHelpers.productsComponentKey) as ViewModelFactoryProvider).viewModelProviders()
            )
        }
    )

    @Composable
    override fun ScreenWrapper() {
        // The method reference sends every action raised by the screen to the view model's
        // onAction.
        AboutMergeDialogScreen(viewModel::onAction)
    }
}
