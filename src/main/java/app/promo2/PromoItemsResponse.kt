/*
 * One page of promos plus hasNext, telling whether another page follows.
 */
package app.promo2

data class PromoItemsResponse(val promos: List<PromoItem>, val hasNext: Boolean)
