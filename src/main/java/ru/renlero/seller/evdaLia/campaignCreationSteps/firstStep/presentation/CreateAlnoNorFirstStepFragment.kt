/*
 * Hosts the first step of campaign creation as a Compose fragment. The view model comes from an
 * injected component. Lifecycle and back events are sent to it as actions, and the screen redraws
 * from its state flow. onCreate gives it a default campaign name before any UI is built.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.google.android.play.core.appupdate.UiHelpers
import injection.InjectionRegistry
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction.OnDefaultCampaignNameTaken
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

internal class CreateAlnoNorFirstStepFragment : ComposeFragment<CreateAlnoNorFirstStepViewState, CreateAlnoNorFirstStepAction>() {

    /**
     * The factory is only built when viewModel is first read, so the component lookup waits until
     * then.
     */
    override val viewModel: CreateAlnoNorFirstStepViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.Holder.findComponent(this, UiHelpers.advertisingComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, so the
        // retained view model gets the localized default name again each time.
        viewModel.onAction(
            OnDefaultCampaignNameTaken(
                campaignName = getString(R.string.adv_campaigns_company_creation_1_default_title)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses become an OnNavigationBackClick action, which leaves the navigation
        // decision to the view model.
        addBackPressedCallback {
            viewModel.onAction(CreateAlnoNorFirstStepAction.OnNavigationBackClick)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new state, and user actions go back through
        // a method reference.
        CreateAlnoNorFirstStepScreen(viewModel.stateFlow.collectAsState().value, viewModel::onAction)
    }
}
