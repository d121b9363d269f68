/*
 * Drives an onboarding flow: loadSteps fetches the steps for type, keeps their name and count, and
 * publishes them as view state. logButtonClick completes the flow once the last step's index is
 * clicked. Completion saves the onboarding name under a preference key chosen by type, then either
 * sends a result or closes. type must be set before loadSteps runs.
 */
package ru.renlero.seller_app.onboarding.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import pushsettings.SetPushSettingsUseCase
import onboardinglogic.GetOnboardingStepsUseCase
import onboardinglogic.OnboardingHelper
import onboardingsteps.OnboardingStep
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel

class OnboardingViewModel(
    val getOnboardingStepsUseCase: GetOnboardingStepsUseCase,
    val onboardingHelper: OnboardingHelper,
    val schedulersFactory: SchedulersFactory,
    val context: Context,
    val setPushSettingsUseCase: SetPushSettingsUseCase,
) : BaseViewModel() {
    /**
     * Unset until assigned; loadSteps and completeOnboarding read it and throw if it is still
     * unset.
     */
    lateinit var type: OnboardingType
    private val tag = "OnboardingViewModel"
    override val screenName = "onboard"
    var onboardingName: String? = ""
    private var stepCount = 0
    private var hasClicked = false

    private val viewStateLiveData: MutableLiveData<OnboardingViewState> = MutableLiveData()
    private val viewStateDelegate = ViewStateDelegate(viewStateLiveData, OnboardingViewState())
    var viewState by viewStateDelegate

    override fun getScreenName(): String = screenName

    fun logButtonClick(name: String, index: Int) {
        hasClicked = true
        logElementClick { buttonName(name) { sourceScreen(index) { label(onboardingName) } } }
        // With 3 steps stepCount is 3, so only a click at index 2 completes; clicks at 0 and 1
        // only log.
        if (index == stepCount - 1) completeOnboarding()
    }

    private fun completeOnboarding() {
        // A null name is stored as an empty string.
        val name = onboardingName ?: ""
        when (type) {
            OnboardingType.FEATURE -> {
                onboardingHelper.settingsRepository.preferences.putString("onboarding_name", name)
                sendResult("onboarding_shown")
            }
            OnboardingType.PUSH -> {
                onboardingHelper.settingsRepository.preferences.putString("push_onboarding_name", name)
                close()
            }
        }
    }

    override fun onReset() {
    }

    override fun loadSteps() {
        super.loadSteps()
        val steps = getOnboardingStepsUseCase.execute(type)
        if (steps != null) {
            onboardingName = steps.name
            stepCount = steps.steps.size
            logScreen { screenName(this@OnboardingViewModel.screenName) { label(onboardingName) } }
            // Replacing the whole state also resets nextButtonEnabled to true along with the new
            // steps.
            viewState = OnboardingViewState(steps = steps.steps)
        } else {
            // Nothing to show: finish the onboarding right away
            completeOnboarding()
        }
    }

    data class OnboardingViewState(
        val steps: List<OnboardingStep> = emptyList(),
        val nextButtonEnabled: Boolean = true
    )
}
