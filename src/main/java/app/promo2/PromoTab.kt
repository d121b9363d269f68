/*
 * Closed set of three promo list tabs, each pairing a filter and tag constant with its own view
 * state.
 */
package app.promo2

import ru.renlero.seller.promos.list.presentation.PromoTabViewState
import ru.renlero.seller.promos.list.presentation.model.PromosFilter
import ru.renlero.seller.promos.list.presentation.model.TabTag

/**
 * Being sealed, a when over PromoTab can be exhaustive with these three subclasses and no else
 * branch.
 */
sealed class PromoTab(open val filter: PromosFilter, open val state: PromoTabViewState, open val tag: TabTag) {

    /**
     * Defaults give each tab its matching filter and tag plus a fresh empty state, so copy(state =
     * ...) swaps only the state.
     */
    data class PromoTabAvailable(
        override val filter: PromosFilter = PromosFilter.FILTER_AVAILABLE,
        override val tag: TabTag = TabTag.TAG_AVAILABLE,
        override val state: PromoTabViewState = PromoTabViewState()
    ) : PromoTab(filter, state, tag)

    data class PromoTabParticipating(
        override val filter: PromosFilter = PromosFilter.FILTER_PARTICIPATING,
        override val tag: TabTag = TabTag.TAG_PARTICIPATING,
        override val state: PromoTabViewState = PromoTabViewState()
    ) : PromoTab(filter, state, tag)

    data class PromoTabEnded(
        override val filter: PromosFilter = PromosFilter.FILTER_ENDED,
        override val tag: TabTag = TabTag.TAG_ENDED,
        override val state: PromoTabViewState = PromoTabViewState()
    ) : PromoTab(filter, state, tag)

}
