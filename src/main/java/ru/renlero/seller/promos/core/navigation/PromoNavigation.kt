/*
 * Registers the promo module's screens as a nested graph under PromosGraph, on the
 * NavCommandHandler this function extends. PromosListDestination is passed ahead of the block.
 * Inside the block, each unary plus adds one destination bound to its fragment class. Five
 * destinations use FragmentScreen. The delete-product destination uses SupportFragmentScreen,
 * which matches its dialog fragment class.
 */
package ru.renlero.seller.promos.core.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers

import navigation.NavCommandHandler
import promos.PromosGraph
import navigation.FragmentScreen
import navigation.SupportFragmentScreen

import ru.renlero.seller.promos.add.presentation.AddPromoListFragment
import ru.renlero.seller.promos.detail.fullInfo.presentation.PromoDetailFullInfoFragment
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductDialogFragment
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductFragment
import ru.renlero.seller.promos.list.presentation.PromoListFragment

/**
 * Установка навигации для модуля.
 */
fun NavCommandHandler.promosNavigation() {
    // A destination object left out of this block gets no fragment from this call.
    AppHelpers.registerNestedGraph(this, PromosGraph, PromosListDestination) {
        +FragmentScreen(screen = PromosListDestination, fragmentClass = PromoListFragment::class)

        +FragmentScreen(screen = PromoDetailRenewedDestination, fragmentClass = PromoDetailFragment::class)

        +FragmentScreen(screen = AddPromoListDestination, fragmentClass = AddPromoListFragment::class)

        +FragmentScreen(
            screen = PromoProductEditingDestination,
            fragmentClass = EditPromoProductFragment::class
        )

        +SupportFragmentScreen(
            screen = DeleteProductDestination,
            fragmentClass = DeleteProductDialogFragment::class
        )

        +FragmentScreen(screen = PromoDetailFullInfoDestination, fragmentClass = PromoDetailFullInfoFragment::class)
    }
}
