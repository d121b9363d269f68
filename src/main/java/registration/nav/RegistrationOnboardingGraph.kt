/*
 * A named navigation graph object for the registration onboarding flow.
 */
package registration.nav

import navigation.base.NamedScreen

object RegistrationOnboardingGraph : NamedScreen("registrationOnboardingGraph")
