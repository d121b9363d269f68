package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import component.ReviewsComponentKey as DialogComponentKey
import injection.InjectionRegistry
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodels.ViewModelFactoryProvider

/**
 * The factory cast throws ClassCastException if the component stored under DialogComponentKey does
 * not implement ViewModelFactoryProvider.
 */
internal class AnswerDeleteDialogFragment : ComposeDialogFragment<CommonHelpers, DeleteAnswerAction>() {
    // The factory is built from the view model map of this dialog's injected component.
    override val viewModel: DeleteAnswerViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.Companion.componentStore.getComponent(this, DialogComponentKey) as ViewModelFactoryProvider)
                .viewModelProviders()
        )
    }

    /**
     * The sheet keeps no state of its own and only passes taps to the view model.
     */
    @Composable
    override fun ScreenWrapper() = DeleteAnswerDialogScreen(onAction = viewModel::onAction)
}
