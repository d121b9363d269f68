/*
 * Hosts the media-editing Compose screen and forwards results from screens opened on top of it to
 * the view model. The screen renders the view model's state, starting from a default
 * EditMediaViewState, and sends actions back through onAction. onCreate observes three keys on the
 * current back stack entry's saved state, turning each delivered content into an EditMediaAction.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.Event
import ru.renlero.seller_app.core.base.SignalEvent

class EditMediaFragment(appViewModelFactory: AppViewModelFactory) :
    ComposeFragment<EditMediaViewState, EditMediaAction>() {

    /**
     * Built by the injected factory and scoped to this fragment.
     */
    override val viewModel: EditMediaViewModel by viewModels { appViewModelFactory }

    @Composable
    override fun ScreenWrapper() {
        EditMediaScreen(
            state = viewModel.state.collectAsState(initial = EditMediaViewState()).value,
            onAction = viewModel::onAction,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers follow the entry's lifecycle, so results that a later screen writes here
        // arrive once this entry is active again; with no current entry, nothing is registered.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalEvent>("pick_photo_done")
                .observe(entry) { event ->
                    event.getContent()?.let {
                        viewModel.onAction(EditMediaAction.PickPhotoDone)
                    }
                }
        }

        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalEvent>("pick_yandex_click")
                .observe(entry) { event ->
                    event.getContent()?.let {
                        viewModel.onAction(EditMediaAction.PickYandexClick)
                    }
                }
        }

        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<Event<Any>>("pick_yandex_done")
                .observe(entry) { event ->
                    event.getContent()?.let {
                        // The payload is typed Any, so a non-String value makes the cast throw; it
                        // is then logged and PickYandexDone is not sent.
                        runCatching {
                            val url = it as String
                            viewModel.onAction(EditMediaAction.PickYandexDone(url))
                        }.onFailure { e ->
                            val logger = jk.AppLog.logger
                            logger.tag("NavigationArgument")
                            logger.debugValue(e)
                        }
                    }
                }
        }
    }
}
