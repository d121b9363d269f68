/*
 * Counts the products that match the campaign filter by sending one request through the
 * repository's api and returning the count field of the response. Price inputs are cleaned into
 * optional bounds. Brands are reduced to their ids, and the category is reduced to a Long id
 * before they are wrapped in AllowedProductsFilterRequest.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase

import app.brand2.AlnoNorBrandItem
import app.campaigns.AlnoNorCategoryItem
import kotlinx.coroutines.sync.CommonHelpers
import mapping.product.ProductMappers
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.requests.AllowedProductsFilterDTO
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.requests.AllowedProductsFilterRequest
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.ProductPriceDTO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class GetAlnoNorAllowedProductsCountUseCase(
    private val evdaLiaRepository: EvdaLiaRepository,
    private val dalreDexFiltersMapper: ProductMappers
) {

    suspend fun execute(
        priceMin: String,
        priceMax: String,
        notInOtherCampaigns: Boolean,
        category: AlnoNorCategoryItem?,
        brands: List<AlnoNorBrandItem>?
    ): Int {
        // Input that is empty after withoutDelimiters becomes null instead of "", so a blank field
        // leaves that bound unset in ProductPriceDTO.
        val priceMinFilter = CommonHelpers.withoutDelimiters(priceMin).ifEmpty { null }
        val priceMaxFilter = CommonHelpers.withoutDelimiters(priceMax).ifEmpty { null }

        val productPriceDTO = ProductPriceDTO(
            min = priceMinFilter,
            max = priceMaxFilter
        )

        // A null brands list stays null rather than becoming an empty list. A null category sends
        // a null id, and notInOtherCampaigns is sent as the profitable flag.
        return evdaLiaRepository.api
            .getAlnoNorAllowedProducts(
                AllowedProductsFilterRequest(
                    alnoNorFilter = AllowedProductsFilterDTO(
                        brands = brands?.map { it.id },
                        priceDTO = productPriceDTO,
                        profitable = notInOtherCampaigns,
                        category = category?.let { it.id.toLong() }
                    )
                )
            ).count
    }

}
