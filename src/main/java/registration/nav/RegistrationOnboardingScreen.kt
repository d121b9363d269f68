/*
 * A navigation screen object for registration onboarding, keyed by its route string.
 */
package registration.nav

import navigation.screen.Screen

object RegistrationOnboardingScreen : Screen("registrationOnboarding")
