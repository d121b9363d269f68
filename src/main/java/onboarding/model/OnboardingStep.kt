/*
 * One onboarding screen with title, subtitle, description and a visual.
 */
package onboarding.model

class OnboardingStep(
    val title: String,
    val visual: OnboardingVisual,
    val subtitle: String,
    val description: String
)
