/*
 * Registers the onboarding flow and the four requisites steps in a second nested graph, keyed by
 * RegistrationOnboardingGraph, with RegistrationOnboardingScreen passed alongside it. As in
 * registration2Navigation, AppHelpers.registerNestedGraph receives the handler and a lambda that
 * pairs each Screen object with its fragment class. The three pickers declare their own arguments.
 * TaxationSystemDialogScreen.show fills the system and the organization type. The region and city
 * dialogs each carry a string with a default plus a required isLegal flag.
 */
package ru.renlero.seller.registration2.core.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import registration.nav.RegistrationOnboardingGraph
import registration.nav.RegistrationOnboardingScreen
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingFragment
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepFragment
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepFragment
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepFragment
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepFragment
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogFragment
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityDialogFragment
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionDialogFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

/**
 * Onboarding and the four requisites steps share RegistrationOnboardingGraph as FragmentScreens;
 * the steps' pickers are SupportFragmentScreens (dialogs).
 */
fun NavControllerCommandHandler.registrationOnboardingNavigation() {
    // RegistrationOnboardingScreen goes both to registerNestedGraph and, as the first add, into
    // the graph itself, paired with RegistrationOnboardingFragment.
    AppHelpers.registerNestedGraph(this, RegistrationOnboardingGraph, RegistrationOnboardingScreen) { graph ->
        graph.add(FragmentScreen(RegistrationOnboardingScreen, RegistrationOnboardingFragment::class))
        // The steps are added in order, first to fourth, each with the fragment from its own step
        // package.
        graph.add(FragmentScreen(RequisitesFirstStepScreen, RequisitesFirstStepFragment::class))
        graph.add(FragmentScreen(RequisitesSecondStepScreen, RequisitesSecondStepFragment::class))
        graph.add(FragmentScreen(RequisitesThirdStepScreen, RequisitesThirdStepFragment::class))
        graph.add(FragmentScreen(RequisitesFourthStepScreen, RequisitesFourthStepFragment::class))
        // The steps' pickers are dialogs over their step.
        graph.add(SupportFragmentScreen(TaxationSystemDialogScreen, TaxationSystemDialogFragment::class))
        // The region and city pickers each need an isLegal Boolean argument, declared with
        // requiredArgument in their Screen objects.
        graph.add(SupportFragmentScreen(RequisitesSelectRegionDialogScreen, RequisitesSelectRegionDialogFragment::class))
        graph.add(SupportFragmentScreen(RequisitesSelectCityDialogScreen, RequisitesSelectCityDialogFragment::class))
    }
}
