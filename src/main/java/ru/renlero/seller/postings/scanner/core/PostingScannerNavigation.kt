/*
 * Registers the scanner navigation graph on a NavControllerCommandHandler and binds the scanner
 * and scanner-detail screens to the fragment classes that render them.
 */
package ru.renlero.seller.postings.scanner.core

import navigation.graph
import navigation.FragmentScreen
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerDetailFragment
import ru.renlero.seller.postings.scanner.master.presentation.ScannerFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import app.posting.screen.ScannerDetailScreen
import app.posting.screen.ScannerGraphScreen
import app.posting.screen.ScannerScreen

fun NavControllerCommandHandler.postingScannerNavigation() {
    // The graph is keyed by ScannerGraphScreen, with ScannerScreen passed as its second argument;
    // each add pairs one screen key with one fragment class.
    graph(ScannerGraphScreen, ScannerScreen) {
        add(FragmentScreen(ScannerScreen, ScannerFragment::class))
        add(FragmentScreen(ScannerDetailScreen, ScannerDetailFragment::class))
    }
}
