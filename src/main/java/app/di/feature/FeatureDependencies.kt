/*
 * Extends BaseDependencies with two values a feature needs: an OnboardingStore and
 * OnboardingScreens.
 */
package app.di.feature

import app.component.BaseDependencies
import app.onboarding.OnboardingScreens
import onboarding.OnboardingStore

interface FeatureDependencies: BaseDependencies {

    val settingsDependencies: OnboardingStore

    val analyticsDependencies: OnboardingScreens

}
