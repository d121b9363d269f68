package ru.renlero.seller.registration2.core.navigation

import com.google.android.gms.internal.mlkit_common.q_2
import navigation.FragmentScreen
import registration.nav.RegistrationOnboardingGraph
import registration.nav.RegistrationOnboardingScreen
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingFragment
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepFragment
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepFragment
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

/**
 * Onboarding and the three requisites steps share RegistrationOnboardingGraph, and every entry is
 * a FragmentScreen.
 */
fun NavControllerCommandHandler.registrationOnboardingNavigation() {
    // RegistrationOnboardingScreen comes from registration.nav, not this package. It is both
    // passed here and added as the first entry.
    q_2.q0(this, RegistrationOnboardingGraph, RegistrationOnboardingScreen) { graph ->
        graph.add(FragmentScreen(RegistrationOnboardingScreen, RegistrationOnboardingFragment::class))
        graph.add(FragmentScreen(RequisitesFirstStepScreen, RequisitesFirstStepFragment::class))
        graph.add(FragmentScreen(RequisitesSecondStepScreen, RequisitesSecondStepFragment::class))
        graph.add(FragmentScreen(RequisitesThirdStepScreen, RequisitesThirdStepFragment::class))
    }
}
