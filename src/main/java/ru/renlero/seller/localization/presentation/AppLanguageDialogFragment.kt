/*
 * Shows the app language picker as a Compose dialog with a rounded top, a drag indicator, a titled
 * close bar and a radio list of languages. ScreenWrapper feeds the view model's state into
 * CommonPickDialogScreen, and user input goes back as AppLanguageAction values passed to the view
 * model's onAction. A picked row is not sent at once but posted on the fragment's view after a
 * short delay.
 */
package ru.renlero.seller.localization.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import ui.layout.attr.LocalizationComponentKey
import injection.ComponentRegistry
import ru.renlero.seller.localization.presentation.widgets.LanguagesRadioGroupWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon
import viewmodel.ViewModelFactory
import viewmodel.ViewModelProvidersComponent

class AppLanguageDialogFragment : ComposeDialogFragment<AppLanguageDialogViewState, AppLanguageAction>() {

    /**
     * Built by a factory from the providers of the component registered under
     * LocalizationComponentKey; the cast throws if that component is not a
     * ViewModelProvidersComponent.
     */
    private val appLanguageViewModel: AppLanguageViewModel by viewModels {
        ViewModelFactory(
            (ComponentRegistry.findComponent(this, LocalizationComponentKey) as ViewModelProvidersComponent)
                .viewModelProviders()
        )
    }

    /**
     * Exposes the delegated instance under the base class's generic type so ComposeDialogFragment
     * can work with it.
     */
    override val viewModel: FlowViewModel<AppLanguageDialogViewState, AppLanguageAction>
        get() = appLanguageViewModel

    @Composable
    override fun ScreenWrapper() {
        // Recomposes the screen each time the view model emits a new state.
        val state = viewModel.state.collectAsState()
        CommonPickDialogScreen(state.value, viewModel::onAction)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun CommonPickDialogScreen(state: AppLanguageDialogViewState, onAction: (AppLanguageAction) -> Unit) {
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            Column(modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)) {
                SlideIndicator()
                NavigationBarWithCloseIcon(
                    title = stringResource(id = R.string.select_language_title),
                    onCloseClick = { onAction(AppLanguageAction.Close) },
                )
                LanguagesRadioGroupWidget(
                    modifier = Modifier.padding(vertical = 14.dp),
                    list = state.items,
                    onItemClick = {
                        view?.postDelayed({ viewModel.onAction(AppLanguageAction.SelectLanguage(it.language)) }, 50L)
                    },
                )
            }
        }
    }
}
