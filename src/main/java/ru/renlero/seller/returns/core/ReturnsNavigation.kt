/*
 * Registers the returns feature's screens on a NavCommandHandler as one graph keyed by
 * ReturnsGraph. Each addDestination call pairs a screen key with the fragment class shown for it.
 * Six screens, from the list through detail, info, stepper and the two DalreMex/IxteRix screens,
 * are added as FragmentDestination entries. Four more are added as DialogDestination entries:
 * pick-radio, customer, return history and compensation.
 */
package ru.renlero.seller.returns.core

import destinations.DialogDestination
import destinations.FragmentDestination
import navigation.NavCommandHandler
import navigation.graph
import app.navigation.screens.CompensationDialogScreen
import app.navigation.screens.CustomerDialogScreen
import app.navigation.screens.PickRadioDialogScreen
import app.navigation.screens.ReturnDetailScreen
import app.navigation.screens.ReturnHistoryDialogScreen
import app.navigation.screens.ReturnInfoScreen
import app.navigation.screens.ReturnListScreen
import app.navigation.screens.IxteRixScreen
import app.navigation.screens.ReturnStepperScreen
import app.navigation.screens.ReturnsGraph
import app.navigation.screens.DalreMexScreen
import ru.renlero.seller.returns.common.pickRadioDialog.presentation.PickRadioDialogFragment
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationDialogFragment
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogFragment
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryDialogFragment
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoFragment
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperFragment
import ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation.IxteRixFragment
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexFragment
import ru.renlero.seller.returns.list.master.presentation.ReturnListFragment

/**
 * An extension on NavCommandHandler, so it has to be called on a handler instance for these
 * registrations to take effect.
 */
fun NavCommandHandler.returnsNavigation() {
    // ReturnListScreen is passed to graph alongside ReturnsGraph and is also the first destination
    // registered inside it.
    graph(ReturnsGraph, ReturnListScreen) {
        addDestination(FragmentDestination(ReturnListScreen, ReturnListFragment::class))
        addDestination(FragmentDestination(ReturnDetailScreen, ReturnDetailFragment::class))
        addDestination(FragmentDestination(ReturnInfoScreen, ReturnInfoFragment::class))
        addDestination(FragmentDestination(ReturnStepperScreen, ReturnStepperFragment::class))
        // DalreMexScreen is passed through its instance property, while every other screen key
        // here is used directly.
        addDestination(FragmentDestination(DalreMexScreen.instance, DalreMexFragment::class))
        addDestination(FragmentDestination(IxteRixScreen, IxteRixFragment::class))

        // From here on the screens are registered as DialogDestination rather than
        // FragmentDestination, so these four fragments are added as dialogs, not full screens.
        addDestination(
            DialogDestination(PickRadioDialogScreen, PickRadioDialogFragment::class))
        addDestination(DialogDestination(CustomerDialogScreen, CustomerDialogFragment::class))
        addDestination(DialogDestination(ReturnHistoryDialogScreen, ReturnHistoryDialogFragment::class))
        addDestination(DialogDestination(CompensationDialogScreen, CompensationDialogFragment::class))
    }
}
