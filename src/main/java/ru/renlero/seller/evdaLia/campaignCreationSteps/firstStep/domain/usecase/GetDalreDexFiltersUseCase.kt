/*
 * Loads the creation filters from the repository and turns them into DalreDexFilters. Brands and
 * categories go through the mapper's sub-mappers, and the price bounds are parsed into MoneyVO.
 * One currency, looked up from currencySell, is shared by both bounds and the result.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase

import alnonor.creation.state.DalreDexFilters
import alnonor.creation.state.ProductPrice
import mapping.product.ProductMappers
import money.AmountParser
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

class GetDalreDexFiltersUseCase(
    private val evdaLiaRepository: EvdaLiaRepository,
    private val mapper: ProductMappers
) {

    suspend fun execute(): DalreDexFilters {
        val creationFilters = evdaLiaRepository.getDalreDexFilters()

        // This single currencyVO is reused for min, max and the currency field, so all three
        // always agree.
        val currencyVO = mapper.currencyHelper.currencyByCode(creationFilters.currencySell)

        return DalreDexFilters(
            brands = creationFilters.brands.map { mapper.brandsMapper.toBrandItem(it) },
            // A missing bound is treated as zero
            price = ProductPrice(
                MoneyVO(AmountParser.parse(creationFilters.price.min ?: "0"), currencyVO),
                MoneyVO(AmountParser.parse(creationFilters.price.max ?: "0"), currencyVO)
            ),
            categories = creationFilters.categories.map {
                // Each top-level category is passed as its own parent, using its own id and name.
                mapper.categoriesMapper.mapCategory(
                    categoryRaw = it,
                    parentId = it.id,
                    parentName = it.name
                )
            },
            currency = currencyVO
        )
    }

}
