/*
 * Sealed set of events a brands dialog reports through its onAction callback; OnArgumentsTaken
 * carries the screen arguments typed to the brands dialog destination.
 */
package ru.renlero.seller.evdaLia.brands.presentation

import ru.renlero.seller.evdaLia.core.navigation.BrandsDialogScreen as BrandsDialogScreenDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

internal sealed class BrandsDialogAction {
    object OnBackClick : BrandsDialogAction()

    data class OnArgumentsTaken(val arguments: ScreenArgs<BrandsDialogScreenDestination>) :
        BrandsDialogAction()

    object OnRetry : BrandsDialogAction()
}
