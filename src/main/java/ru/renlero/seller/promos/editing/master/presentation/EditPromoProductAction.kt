/*
 * Lists the inputs that the edit screen's view model reacts to. These are the screen arguments,
 * raw text from the quantity, discount price and discount percent fields, and taps and navigation
 * events that carry no data.
 */
package ru.renlero.seller.promos.editing.master.presentation

import ru.renlero.seller.promos.core.navigation.PromoProductEditingDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

/**
 * Действие, которое происходит с [EditPromoProductViewModel]
 */
sealed class EditPromoProductAction {

    /** передаём аргументы в ViewModel */
    data class ArgumentsTaken(val args: ScreenArgs<PromoProductEditingDestination>) : EditPromoProductAction()

    /**
     * Holds the field text exactly as typed, without parsing, so it may be empty or not a number.
     */
    data class OnQuantityChanged(val text: String) : EditPromoProductAction()

    data class OnDiscountPriceChanged(val text: String) : EditPromoProductAction()

    data class OnDiscountPercentChanged(val text: String) : EditPromoProductAction()

    /**
     * Events with no payload are singleton objects.
     */
    object OnSaveClicked : EditPromoProductAction()

    object OnDeleteClicked : EditPromoProductAction()

    object OnRetryClicked : EditPromoProductAction()

    object OnBackPressed : EditPromoProductAction()

    object OnCloseClicked : EditPromoProductAction()
}
