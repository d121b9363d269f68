/*
 * Holds the repository and the brand item mapper; its body declares no behavior.
 */
package app.campaigns.brands

import evdalia.brand.BrandItemMapper
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class CampaignsSource(
    val repository: EvdaLiaRepository,
    val mapper: BrandItemMapper
) {

}
