/*
 * Shows the rich-content screen in a Compose dialog. It builds its view model through the injected
 * factory, passes the navigation arguments to it at creation, then redraws from the view model's
 * state stream and sends user actions back to it.
 */
package ru.renlero.seller_app.products.presentation.detail.rich_content

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import kotlin.Lazy
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

internal class RichContentFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<RichContentState, RichContentAction>() {

    /**
     * Scoped to this fragment's own view-model store, so the instance lives and dies with this
     * fragment.
     */
    private val viewModelLazy: Lazy<RichContentViewModel> = createViewModelLazy(
        RichContentViewModel::class,
        { viewModelStore },
        { appViewModelFactory }
    )

    override val viewModel: RichContentViewModel
        get() = viewModelLazy.value


    private val args: FragmentItemClickListener by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again whenever the fragment is recreated, so Initialize is sent each time.
        viewModel.onAction(RichContentAction.Initialize(args))
    }

    @Composable
    override fun ScreenWrapper() {
        // An empty default state is shown until the flow's first emission.
        val state = viewModel.state.collectAsState(RichContentState()).value
        RichContentScreen(state, viewModel::onAction)
    }
}
