package app.postings.ui

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

/**
 * A product's country of origin as just set on the server, with whether the product now also
 * needs a customs declaration number (GTD) or a traceability number (RNPT).
 */
data class ProductCountryInfo(
    val country: ManufactureCountryVO,
    val isGtdNeeded: Boolean,
    val isRnptNeeded: Boolean,
)
