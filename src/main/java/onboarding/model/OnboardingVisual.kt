package onboarding.model

/**
 * What an onboarding step shows above its texts: a drawable (OnboardingImage) or a Lottie
 * animation (OnboardingAnimation).
 */
interface OnboardingVisual
