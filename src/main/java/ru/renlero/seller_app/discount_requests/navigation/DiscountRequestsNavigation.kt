/*
 * Registers the discount requests' graph with the navigation handler and starts it at the detail
 * screen. The detail is shown as a full fragment and the reply as a dialog over it, each tied to
 * its fragment class.
 */
package ru.renlero.seller_app.discount_requests.navigation

import destinations.DialogDestination
import destinations.FragmentDestination
import navigation.NavCommandHandler
import navigation.graph
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestDetailFragment
import ru.renlero.seller_app.discount_requests.presentation.reply.DiscountRequestReplyDialogFragment

/** Pairs the discount requests' screens with their fragments, under [DiscountRequestsGraph]. */
fun NavCommandHandler.discountRequestsNavigation() {
    graph(DiscountRequestsGraph, DiscountRequestDetailScreen) {
        addDestination(FragmentDestination(DiscountRequestDetailScreen, DiscountRequestDetailFragment::class))
        addDestination(DialogDestination(DiscountRequestReplyScreen, DiscountRequestReplyDialogFragment::class))
    }
}
