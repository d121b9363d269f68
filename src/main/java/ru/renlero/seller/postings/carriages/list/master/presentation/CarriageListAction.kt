/*
 * Events the carriage list screen can report, in the SideEffect form. Only the item click carries
 * data, the clicked CarriageItem; every other event is a singleton object with no payload.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation

import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItem
import ui.sideeffect.SideEffect

sealed class CarriageListAction : SideEffect {
    data class OnCarriageItemClicked(val item: CarriageItem) : CarriageListAction()
    object OnRetry : CarriageListAction()
    object OnRefresh : CarriageListAction()
    object OnBackClicked : CarriageListAction()
    object OnCreateActClicked : CarriageListAction()
    object OnDismissDialog : CarriageListAction()
    object OnSearchCleared : CarriageListAction()
    object OnLoadMore : CarriageListAction()
}
