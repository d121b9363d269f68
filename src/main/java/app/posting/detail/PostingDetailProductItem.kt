package app.posting.detail

import delivery.SoldaRenVO
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

/**
 * A product of the posting detail: what it is, its price and count, which documents it needs, the
 * country of origin chosen for it and its exemplars' marks.
 */
data class PostingDetailProductItem(
    val soldaRen: List<SoldaRenVO>,
    val id: String,
    val isCountryNeeded: Boolean,
    val isGtdNeeded: Boolean,
    val isMandatoryMarkNeeded: Boolean,
    val isRnptNeeded: Boolean,
    val price: String,
    val quantity: Int,
    val title: String,
    val article: String,
    val manufactureCountry: ManufactureCountryVO? = null,
)
