/*
 * Pairs each advertising campaign route object with the fragment class that shows it, all inside
 * one graph on NavCommandHandler. Full screens use FragmentScreen and choosers or pop-ups use
 * DialogFragmentScreen. Route objects that carry required arguments, such as the info and payment
 * type screens, register the same way as the others.
 */
package ru.renlero.seller.evdaLia.core.navigation

import app.evdalia.EvdaLiaGraph
import navigation.graph
import destinations.DialogFragmentScreen
import navigation.FragmentScreen
import navigation.NavCommandHandler
import ru.renlero.seller.evdaLia.brands.presentation.BrandsDialogFragment
import ru.renlero.seller.evdaLia.brandsSelection.presentation.AlnoNorBrandsDialogFragment
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepFragment
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepFragment
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.CreateAlnoNorThirdStepFragment
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.EvdaLiaFilterDialogFragment
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListFragment
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesFragment
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetFragment
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoFragment
import ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogFragment
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoDialogFragment

/**
 * маршруты для фичи "реклама"
 */
fun NavCommandHandler.evdaLiaNavigation() {
    // Registers every advertising campaign destination under EvdaLiaGraph.instance, with
    // EvdaLiaListScreen given next to the graph. A screen object left out of this block has
    // no fragment paired with it here.
    graph(EvdaLiaGraph.instance, EvdaLiaListScreen) {
        // EvdaLiaListScreen is passed to graph() and also added here, which pairs it with
        // EvdaLiaListFragment.
        add(FragmentScreen(EvdaLiaListScreen, EvdaLiaListFragment::class))
        add(FragmentScreen(AlnoNorCategoriesScreen, AlnoNorCategoriesFragment::class))
        // The three creation steps are separate full-screen entries: first step here, second and
        // third further down.
        add(FragmentScreen(CreateAlnoNorFirstStepScreen, CreateAlnoNorFirstStepFragment::class))
        add(DialogFragmentScreen(PromotionInfoDestination, PromotionInfoDialogFragment::class))
        add(DialogFragmentScreen(EvdaLiaFilterDialogScreen, EvdaLiaFilterDialogFragment::class))
        add(DialogFragmentScreen(AlnoNorBrandsDialogScreen, AlnoNorBrandsDialogFragment::class))

        add(FragmentScreen(CreateAlnoNorSecondStepScreen, CreateAlnoNorSecondStepFragment::class))
        add(FragmentScreen(CreateAlnoNorThirdStepScreen, CreateAlnoNorThirdStepFragment::class))
        // Two brand dialogs are registered: BrandsDialogScreen here and
        // AlnoNorBrandsDialogScreen above, each with its own fragment class.
        add(DialogFragmentScreen(BrandsDialogScreen, BrandsDialogFragment::class))
        // This dialog declares a required selectedPaymentType string, so any navigation to it has
        // to supply that value.
        add(DialogFragmentScreen(AlnoNorPaymentTypeDialogScreen, PaymentTypeDialogFragment::class))

        add(FragmentScreen(EditDailyBudgetScreen, EditDailyBudgetFragment::class))

        // Routes to this screen come from AlnoNorInfoScreen.buildRoute, which fills id, name and
        // afterCreation.
        add(FragmentScreen(AlnoNorInfoScreen, AlnoNorInfoFragment::class))
    }
}
