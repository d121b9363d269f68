/*
 * Dialog fragment that ties PickFromYandexViewModel to PickFromYandexScreen. The view model comes
 * from the injected factory, and its state flow is collected as Compose state. User actions go
 * back to the view model's onAction.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_from_yandex_dialog_fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

internal class PickFromYandexDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<PickFromYandexState, PickFromYandexAction>() {

    private val viewModel: PickFromYandexViewModel by viewModels { appViewModelFactory }

    @Composable
    override fun ScreenWrapper() {
        // Each new emission of the state flow recomposes the screen with the latest value.
        val state by getViewModel().state.collectAsState()
        PickFromYandexScreen(
            state = state,
            onAction = getViewModel()::onAction
        )
    }

    override fun getViewModel(): PickFromYandexViewModel = viewModel
}
