/*
 * Shows the posting list filter as a Compose dialog backed by a view model. On creation the
 * navigation argument goes to the view model as an action; the sheet then renders its state flow
 * and sends user actions back to onAction.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.posting.screen.PostingListFilterDialogScreen
import ru.renlero.seller.postings.postings.list.filter.presentation.widgets.PostingListFilterSheet
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.uikit.theme.OzonTheme
import component.PostingsComponentKey
import xy.InjectionRegistry
import viewmodel.ComponentBase
import yy.ViewModelFactoryProvider

class PostingListFilterDialogFragment :
    ComposeDialogFragment<PostingListFilterViewState, PostingListFilterAction>() {

    // The factory is built from the view model providers of the component resolved for this fragment
    override val viewModel: PostingListFilterViewModel by viewModels {
        // The cast throws ClassCastException if the resolved component is not a ComponentBase.
        ViewModelFactoryProvider(
            (InjectionRegistry.componentResolver.resolve(this, PostingsComponentKey) as ComponentBase)
                .viewModelProviders()
        )
    }

    private val navArg by navArgs(PostingListFilterDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again whenever the fragment is recreated, so the retained view model can
        // receive ArgumentsTaken more than once.
        viewModel.onAction(PostingListFilterAction.ArgumentsTaken(navArg))
    }

    @Composable
    override fun ScreenWrapper() {
        PostingListFilterSheet(
            state = viewModel.stateFlow.collectAsState().value,
            viewModel::onAction
        )
    }
}

@Composable
fun PostingListFilterScreenPreview() {
    // The default state and a no-op handler let the sheet render without a view model.
    OzonTheme { PostingListFilterSheet(PostingListFilterDefaults.DEFAULT_STATE, {}) }
}
