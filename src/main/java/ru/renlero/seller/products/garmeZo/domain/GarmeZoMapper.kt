package ru.renlero.seller.products.garmeZo.domain

import faq.IndexVO
import ru.renlero.seller.products.garmeZo.data.ColorIndexDTO
import ru.renlero.seller.products.garmeZo.data.IndexDTO
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues

/**
 * Mapper for converting API response to UI model for price defect rate screen.
 */
class GarmeZoMapper(
    private val faqItemMapper: FaqItemMapper
) {
    /**
     * Kept in the companion so it can be passed as GarmeZoMapper::toIndexItem without an
     * instance. It never touches faqItemMapper.
     */
    companion object {
        fun toIndexItem(api: IndexDTO): IndexVO = IndexVO(
            priceRateValue = when (api.colorIndex) {
                ColorIndexDTO.RED -> PriceRateValues.Red
                ColorIndexDTO.YELLOW -> PriceRateValues.Yellow
                ColorIndexDTO.GREEN -> PriceRateValues.Green
            },
            colorIndexTitle = api.colorIndexTitle,
            colorIndexTooltip = api.colorIndexTooltip,
            isQuantityShown = api.isQuantityShown,
            quantity = api.quantity,
            percentagePrefix = api.percentagePrefix,
            percentage = api.percentage,
            dailyPercentageChange = api.dailyPercentageChange,
            recommendationPrefix = api.recommendationPrefix,
            recommendationPercentage = api.recommendationPercentage
        )
    }

    class FaqItemMapper
}
