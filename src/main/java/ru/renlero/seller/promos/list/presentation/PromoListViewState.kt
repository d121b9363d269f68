/*
 * Holds the promo list screen state: three tabs that each start in a loading state, the chosen
 * action filter and a tracking flag. updateTab finds the current tab for a tag through findTab. It
 * then copies the state with only that tab rewrapped, keeping its kind, around the new
 * PromoTabViewState, and leaves the other two tabs as they were.
 */
package ru.renlero.seller.promos.list.presentation

import app.promo2.PromoTab
import ru.renlero.seller.promos.list.data.model.request.ActionFilterType
import ru.renlero.seller.promos.list.presentation.model.TabTag

data class PromoListViewState(
    val tabAvailable: PromoTab = PromoTab.PromoTabAvailable(state = PromoTabViewState().toLoadingState()),
    val tabParticipating: PromoTab = PromoTab.PromoTabParticipating(state = PromoTabViewState().toLoadingState()),
    val tabEnded: PromoTab = PromoTab.PromoTabEnded(state = PromoTabViewState().toLoadingState()),
    val chosenFilter: ActionFilterType = ActionFilterType.ALL,
    val isNewHitchTrackingEnabled: Boolean = false,
) {
    fun updateTab(pair: Pair<TabTag, PromoTabViewState>) = when (this.findTab(pair.first)) {
        is PromoTab.PromoTabAvailable -> copy(tabAvailable = PromoTab.PromoTabAvailable(state = pair.second))
        is PromoTab.PromoTabEnded -> copy(tabEnded = PromoTab.PromoTabEnded(state = pair.second))
        is PromoTab.PromoTabParticipating -> copy(tabParticipating = PromoTab.PromoTabParticipating(state = pair.second))
    }

    /**
     * Throws NoSuchElementException when no tab's tag matches.
     */
    fun findTab(tag: TabTag) = tabs.first { it.tag == tag }

    val tabs: List<PromoTab>
        get() = listOf(tabAvailable, tabParticipating, tabEnded)
}
