/*
 * Fetches the price defect rate details with one API call and reshapes the response into a
 * GarmeZoVO for the screen. The indexed block is split into red, yellow and green entries through
 * GarmeZoMapper.toIndexItem, and the block without an index is copied field by field. Each FAQ
 * item's content becomes paragraph, list and button blocks, and any block whose required data is
 * absent is dropped. The two blocks' sortOrder values decide which block comes first.
 */
package ru.renlero.seller.products.garmeZo.domain

import faq.FaqBlock
import faq.FaqBlock.Button
import faq.FaqBlock.Paragraph
import faq.FaqBlock.UnorderedList
import faq.FaqVO
import faq.GarmeZoVO
import faq.ProductsWithIndexVO
import faq.ProductsWithoutIndexVO
import faq.UnorderedListItemVO
import garmezo.GarmeZoHolder
import ru.renlero.seller.products.garmeZo.data.ColorIndexDTO
import ru.renlero.seller.products.garmeZo.data.FaqContentDTO
import ru.renlero.seller.products.garmeZo.data.FaqContentListItems
import ru.renlero.seller.products.garmeZo.data.FaqContentTypeDTO
import ru.renlero.seller.products.garmeZo.presentation.data.BulletColor
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues

/**
 * Use case for getting price defect rate details.
 *
 * @property repository repository for getting price defect rate details.
 * @property mapper mapper for mapping API response to view objects.
 */
class GetGarmeZoDetailsUseCase(
    private val repository: GarmeZoHolder,
    private val mapper: GarmeZoMapper
) {
    /**
     * Suspends on the network call; an error from that call, or from an unknown bullet colour
     * below, reaches the caller and no partial result is returned.
     */
    suspend fun execute(): GarmeZoVO {
        val apiResponse = repository.garmeZoApi.getGarmeZoDetails()
        // For each colour only the first matching index is used, and a colour with no entry
        // becomes null; selectedRate starts at Red even when red is null.
        val productsWithIndex = with(apiResponse.productsWithIndex) {
            ProductsWithIndexVO(
                title = title,
                subtitle = subtitle,
                sortOrder = sortOrder,
                red = indexes.firstOrNull { it.colorIndex == ColorIndexDTO.RED }?.let(GarmeZoMapper::toIndexItem),
                yellow = indexes.firstOrNull { it.colorIndex == ColorIndexDTO.YELLOW }?.let(GarmeZoMapper::toIndexItem),
                green = indexes.firstOrNull { it.colorIndex == ColorIndexDTO.GREEN }?.let(GarmeZoMapper::toIndexItem),
                selectedRate = PriceRateValues.Red
            )
        }
        // sortOrder is not copied into the view object; it is used only for the ordering flag at
        // the end.
        val productsWithoutIndex = with(apiResponse.productsWithoutIndex) {
            ProductsWithoutIndexVO(
                percentage = percentage,
                title = title,
                subtitle = subtitle,
                colorIndexTitle = colorIndexTitle,
                colorIndexTooltip = colorIndexTooltip,
                percentagePrefix = percentagePrefix,
                quantity = quantity,
                totalQuantityInSale = totalQuantityInSale
            )
        }
        // mapNotNull removes content blocks whose branch returns null, so an FAQ item may end up
        // with empty content, but the item itself is never dropped.
        val faqItems = apiResponse.faqItems.map { faqItem ->
            FaqVO(
                title = faqItem.title,
                content = faqItem.content.mapNotNull<FaqContentDTO, FaqBlock> { contentItem ->
                    when (contentItem.type) {
                        FaqContentTypeDTO.PARAGRAPH ->
                            contentItem.text?.let { Paragraph(text = it) }
                        // A null listItems drops the block, while an empty list still produces an
                        // empty UnorderedList.
                        FaqContentTypeDTO.UNORDERED_LIST ->
                            contentItem.listItems?.let { listItem ->
                                UnorderedList(
                                    list = listItem.map<FaqContentListItems, UnorderedListItemVO> {
                                        // valueOf needs the exact name of a BulletColor constant;
                                        // any other string throws IllegalArgumentException, and
                                        // the whole execute call fails.
                                        UnorderedListItemVO(
                                            bulletColor = BulletColor.valueOf(it.bulletColor),
                                            text = it.text
                                        )
                                    }
                                )
                            }
                        // A button needs both text and url; if either is missing, the block is
                        // discarded.
                        FaqContentTypeDTO.BUTTON ->
                            if (contentItem.text != null && contentItem.url != null) {
                                Button(text = contentItem.text, url = contentItem.url)
                            } else {
                                null
                            }
                    }
                }
            )
        }
        // The flag is true only when the indexed block's sortOrder is strictly smaller: 1 versus 2
        // gives true, while equal values such as 3 and 3 give false and put the block without an
        // index first.
        return GarmeZoVO(
            documentationUrl = apiResponse.documentationUrl,
            isProductsWithIndexFirst = apiResponse.productsWithIndex.sortOrder < apiResponse.productsWithoutIndex.sortOrder,
            productsWithIndex = productsWithIndex,
            productsWithoutIndex = productsWithoutIndex,
            faqItems = faqItems
        )
    }
}
