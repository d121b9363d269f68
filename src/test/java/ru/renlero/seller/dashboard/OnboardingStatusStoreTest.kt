/*
 * Tests OnboardingStatusStore on its own, with a plain Application, a PreferencesStore over its
 * own shared-preferences file, and the real step use case. The language condition is an object
 * that reads a local var, so one store sees the language switch partway through the test. Here
 * isShown is true when the carousel is due to be shown.
 */
package ru.renlero.seller.dashboard

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.localization.contract.LanguageCondition
import app.onboarding.AppSettingsHolder
import app.onboarding.OnboardingScreens
import dashboard.settings.storage.PreferencesStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase
import ru.renlero.seller.common.onboarding.domain.OnboardingStatusStore

/**
 * When the dashboard opens the first-run carousel: only in Russian, until the current flow is marked
 * shown, and again once the flow changes (a newly enabled flow gives the merged flow another name).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OnboardingStatusStoreTest {

    /**
     * The separate file name keeps these preferences apart from the app's app_settings.
     */
    private val settings = PreferencesStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("onboarding_test", 0)
    )
    private val steps = GetOnboardingStepsUseCase(OnboardingScreens())

    @Test
    fun theCarouselIsShownInRussianUntilItsCurrentFlowIsMarkedShown() {
        var russian = false
        val store = OnboardingStatusStore(AppSettingsHolder(settings), steps, object : LanguageCondition {
            override fun execute() = russian
        })
        // Not Russian: isShown is false even though nothing is marked yet.
        assertFalse(store.isShown(OnboardingType.MAIN))

        russian = true
        assertTrue(store.isShown(OnboardingType.MAIN))
        // Marks the name that the use case builds for the MAIN flow. The !! requires the use case
        // to return steps for MAIN.
        store.markShown(steps.execute(OnboardingType.MAIN)!!.name, OnboardingType.MAIN)
        assertFalse(store.isShown(OnboardingType.MAIN))
        // Marks are kept per type, so ADVERTISING is still due.
        assertTrue(store.isShown(OnboardingType.ADVERTISING))

        // A stored name for a different flow (returns details alone) no longer matches the current
        // MAIN flow's name, so MAIN is due again.
        store.markShown(OnboardingScreens().returnsDetails.name, OnboardingType.MAIN)
        assertTrue(store.isShown(OnboardingType.MAIN))
    }
}
