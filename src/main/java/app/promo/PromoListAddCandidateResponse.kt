/*
 * Holds one page of promo candidate products with its paging cursor and total; equality, hash and
 * text are written by hand over all four properties.
 */
package app.promo

class PromoListAddCandidateResponse(
    val hasNext: Boolean,
    val lastItemId: String?,
    val total: String?,
    val items: List<PromoProductItem>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoListAddCandidateResponse) return false

        if (items != other.items) return false
        if (hasNext != other.hasNext) return false
        if (lastItemId != other.lastItemId) return false
        if (total != other.total) return false

        return true
    }

    /**
     * Mixes the fields in equals order with factor 31, counting null as 0. Example: empty items
     * (hash 1), hasNext true and both strings null give 32, then 992, then 30752.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (if (hasNext) 1 else 0)
        result = 31 * result + (lastItemId?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromoListAddCandidateResponse(items=$items, hasNext=$hasNext, lastItemId=$lastItemId, total=$total)"
    }

}
