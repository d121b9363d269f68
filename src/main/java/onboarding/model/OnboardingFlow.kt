/*
 * Named onboarding flow holding an ordered list of steps.
 */
package onboarding.model

data class OnboardingFlow(
    val steps: List<OnboardingStep>,
    val name: String
)
