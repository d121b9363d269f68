/*
 * Lists every event the add-promo list screen can send to its handler. The sealed hierarchy lets a
 * `when` match it exhaustively. Events that carry input hold it as data class fields, and the rest
 * are singleton objects.
 */
package ru.renlero.seller.promos.add.presentation

import ru.renlero.seller.promos.core.navigation.AddPromoListDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class AddPromoListAction {
    data class OnLoadNextPageIfNeeded(val position: Int) : AddPromoListAction()

    data class OnItemSelectChanged(
        val itemId: Long,
        val isSelected: Boolean
    ) : AddPromoListAction()

    data class OnSearchEntered(val query: String) : AddPromoListAction()

    data class OnArgumentsTaken(val args: ScreenArgs<AddPromoListDestination>) : AddPromoListAction()

    object OnSelectAllClicked : AddPromoListAction()

    object OnLoadMore : AddPromoListAction()

    object OnBackClicked : AddPromoListAction()

    object OnRefresh : AddPromoListAction()

    object OnSaveClicked : AddPromoListAction()

    object OnRetryClicked : AddPromoListAction()

    object OnCandidatesCleared : AddPromoListAction()
}
