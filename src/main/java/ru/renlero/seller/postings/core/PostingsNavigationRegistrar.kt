/*
 * Builds the postings navigation graph by pairing each screen key from app.posting.screen with the
 * fragment class that renders it. The function keeps no state and only forwards to the graph
 * builder of the handler it is given. Twelve destinations are registered as FragmentScreen. The
 * six whose screen and fragment names all end in Dialog are registered as SupportFragmentScreen.
 * Each screen key appears exactly once, so adding a destination means adding one line in the
 * matching group.
 */
package ru.renlero.seller.postings.core

import app.posting.screen.ArbitrationMultiSelectScreen
import app.posting.screen.ArbitrationPostingListScreen
import app.posting.screen.ArbitrationScreen
import app.posting.screen.CancelPostingDialogScreen
import app.posting.screen.CarriageDetailScreen
import app.posting.screen.CarriageListScreen
import app.posting.screen.ChooseCountryScreen
import app.posting.screen.CommonPickDialogScreen
import app.posting.screen.EntrustedAcceptanceDialogScreen
import app.posting.screen.SoldaRenScreen
import app.posting.screen.PostingDetailScreen
import app.posting.screen.PostingListFilterDialogScreen
import app.posting.screen.PostingListScreen
import app.posting.screen.PostingPeriodPickDialogScreen
import app.posting.screen.PostingSplitScreen
import app.posting.screen.PostingsGraphScreen
import app.posting.screen.PrintLabelMultiSelectScreen
import app.posting.screen.ScannerDatamatrixScreen
import app.posting.screen.SplitPostingDialogScreen

import navigation.graph

import navigation.FragmentScreen
import navigation.SupportFragmentScreen

import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogFragment
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailFragment
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListFragment
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickDialogFragment
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListFragment
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationFragment
import ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation.ArbitrationMultiSelectFragment
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingDialogFragment
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenFragment
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterDialogFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickDialogFragment
import ru.renlero.seller.postings.postings.list.printLabelMulti.presentation.PrintLabelMultiSelectFragment
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixFragment
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitFragment
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogFragment

import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

// Registers the postings graph; the posting list is its start destination.
fun addPostingsGraph(commandHandler: NavControllerCommandHandler) {
    // PostingsGraphScreen names the graph itself, and PostingListScreen is its start key.
    commandHandler.graph(PostingsGraphScreen, PostingListScreen) {
        // The fragment is passed as a KClass, not as an instance, so no fragment object exists at
        // this point.
        add(FragmentScreen(ArbitrationScreen, ArbitrationFragment::class))

        add(FragmentScreen(ArbitrationMultiSelectScreen, ArbitrationMultiSelectFragment::class))

        add(FragmentScreen(ArbitrationPostingListScreen, ArbitrationPostingListFragment::class))

        add(FragmentScreen(CarriageDetailScreen, CarriageDetailFragment::class))

        add(FragmentScreen(CarriageListScreen, CarriageListFragment::class))

        add(FragmentScreen(ChooseCountryScreen, ChooseCountryFragment::class))

        add(FragmentScreen(SoldaRenScreen, SoldaRenFragment::class))

        add(FragmentScreen(PostingDetailScreen, PostingDetailFragment::class))

        // This binds the start key named in the graph call above to PostingListFragment. Removing
        // it would leave the start key without a fragment in this graph.
        add(FragmentScreen(PostingListScreen, PostingListFragment::class))

        add(FragmentScreen(PostingSplitScreen, PostingSplitFragment::class))

        add(FragmentScreen(ScannerDatamatrixScreen, ScannerDatamatrixFragment::class))

        add(FragmentScreen(PrintLabelMultiSelectScreen, PrintLabelMultiSelectFragment::class))

        // From here on, every entry is a dialog screen wrapped in SupportFragmentScreen instead of
        // FragmentScreen. A new dialog destination placed here follows the pattern all six share.
        add(SupportFragmentScreen(EntrustedAcceptanceDialogScreen, EntrustedAcceptanceDialogFragment::class))

        // Fragment classes prefixed New are registered under unprefixed screen keys, here and for
        // CommonPickDialogScreen. Searching by the key name alone will not find these fragments.
        add(SupportFragmentScreen(CancelPostingDialogScreen, NewCancelPostingDialogFragment::class))

        add(SupportFragmentScreen(CommonPickDialogScreen, NewCommonPickDialogFragment::class))

        add(SupportFragmentScreen(PostingListFilterDialogScreen, PostingListFilterDialogFragment::class))

        add(SupportFragmentScreen(PostingPeriodPickDialogScreen, PostingPeriodPickDialogFragment::class))

        add(SupportFragmentScreen(SplitPostingDialogScreen, SplitPostingDialogFragment::class))
    }
}
