/*
 * User intents from the promo list screen for its view model; tab-scoped actions carry a TabTag so
 * refresh, retry and paging touch only that tab.
 */
package ru.renlero.seller.promos.list.presentation

import ru.renlero.seller.promos.list.presentation.model.TabTag

sealed class PromoListAction {
  object BackClicked : PromoListAction()

  data class PromoItemClicked(val isMember: Boolean, val id: Int) : PromoListAction()

  data class OnRefresh(val tag: TabTag) : PromoListAction()

  object FilterClicked : PromoListAction()

  data class ListErrorFooterClicked(val tag: TabTag) : PromoListAction()

  data class LoadMoreIfNeeded(val tag: TabTag, val currentItem: Int) : PromoListAction()
}
