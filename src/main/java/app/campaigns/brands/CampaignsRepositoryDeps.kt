/*
 * Groups the repository and the brand item mapper so both travel as one dependency.
 */
package app.campaigns.brands

import evdalia.brand.BrandItemMapper
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class CampaignsRepositoryDeps(
    val repository: EvdaLiaRepository,
    val mapper: BrandItemMapper,
)
