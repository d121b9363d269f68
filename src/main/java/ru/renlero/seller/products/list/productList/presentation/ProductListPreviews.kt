/*
 * Fixed ProductsViewState samples for Compose previews, covering the filters, the limit flags, the
 * discount flag and a range of search texts. Each sample sets only the fields it is about and
 * leaves the rest to the constructor defaults. Three samples fill a pagination state with items
 * from the two private factories, and the others pass no pagination state. All samples are
 * internal vals built once, when the object is first accessed.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import currency.CurrencyConstants
import java.math.BigDecimal
import pagination.ComposePaginationState
import pagination.PaginationItem
import productmodel.ProductItem
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.list.productList.presentation.model.ProductModerationStatus
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

object ProductListPreviews {
    /**
     * Ten ready-for-sale items on the ALL filter with an empty search. allProductsCount is set
     * separately and does not match the ten items in the list.
     */
    internal val DEFAULT_PREVIEW =
        ProductsViewState(
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.ALL,
            allProductsCount = 7137,
            productPaginationState = ComposePaginationState(
                SnapshotStateList<PaginationItem>().apply {
                    // Each pass calls the factory anew, so the list holds ten separate but
                    // identically filled ProductItem instances.
                    for (item in 0 until 10) {
                        add(PaginationItem.Item(createReadyForSaleProduct()))
                    }
                },
            ),
            searchQuery = "",
        )

    /**
     * Only isProductLimitActive is set; every other field is the constructor default.
     */
    internal val ACTIVE_PREVIEW =
        ProductsViewState(
            isProductLimitActive = true,
        )

    /**
     * Only isProductLimitError is set, which isolates the limit error flag from the active flag
     * above.
     */
    internal val FLAGGED_PREVIEW =
        ProductsViewState(
            isProductLimitError = true,
        )

    /**
     * The same ten items as DEFAULT_PREVIEW, but on the ON_SALE filter, with hasDiscounted, one
     * green price colour and a one-letter search.
     */
    internal val SALE_PREVIEW =
        ProductsViewState(
            hasDiscounted = true,
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.ON_SALE,
            allProductsCount = 137,
            priceColorList = listOf(PriceColorIndexListVO.GREEN),
            productPaginationState = ComposePaginationState(
                SnapshotStateList<PaginationItem>().apply {
                    for (item in 0 until 10) {
                        add(PaginationItem.Item(createReadyForSaleProduct()))
                    }
                },
            ),
            searchQuery = "С",
        )

    /**
     * The same flags as SALE_PREVIEW but with no pagination state, so the list falls back to the
     * constructor default.
     */
    internal val SALE_NO_IMAGE_PREVIEW =
        ProductsViewState(
            hasDiscounted = true,
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.ON_SALE,
            allProductsCount = 137,
            priceColorList = listOf(PriceColorIndexListVO.GREEN),
            searchQuery = "Сmbdcd",
        )

    /**
     * isFilterApplied is combined with the ALL filter and with hasDiscounted set to false.
     */
    internal val FILTERED_PREVIEW =
        ProductsViewState(
            hasDiscounted = false,
            productsFilter = ProductsFilter.ALL,
            isFilterApplied = true,
        )

    /**
     * Three FOR_SALE items from the short-title factory, on the ON_SALE filter.
     */
    internal val SMART_PREVIEW =
        ProductsViewState(
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.ON_SALE,
            allProductsCount = 137,
            priceColorList = listOf(PriceColorIndexListVO.GREEN),
            productPaginationState = ComposePaginationState(
                SnapshotStateList<PaginationItem>().apply {
                    for (item in 0 until 3) {
                        add(PaginationItem.Item(createForSaleProduct()))
                    }
                },
            ),
            searchQuery = "Смарт",
        )

    /**
     * A READY_TO_SALE filter with a count of 3 and no list items supplied.
     */
    internal val READY_TO_SALE_PREVIEW =
        ProductsViewState(
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.READY_TO_SALE,
            allProductsCount = 3,
            priceColorList = listOf(PriceColorIndexListVO.GREEN),
            searchQuery = "что то нужно найти",
        )

    /**
     * A WITH_ERRORS filter using the WITHOUT_INDEX colour and a one-character search.
     */
    internal val WITH_ERRORS_PREVIEW =
        ProductsViewState(
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.WITH_ERRORS,
            allProductsCount = 777,
            priceColorList = listOf(PriceColorIndexListVO.WITHOUT_INDEX),
            searchQuery = "1",
        )

    /**
     * 1234567890 still fits in an Int, whose maximum is 2147483647. It is paired with a long,
     * repeated search text.
     */
    internal val ARCHIVED_PREVIEW =
        ProductsViewState(
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.ARCHIVED,
            allProductsCount = 1234567890,
            priceColorList = listOf(PriceColorIndexListVO.RED),
            searchQuery = "что то нужно найти что то нужно найти что то нужно найти",
        )

    /**
     * A REQUIRES_IMPROVEMENT filter with a yellow colour and an empty search.
     */
    internal val REQUIRES_IMPROVEMENT_PREVIEW =
        ProductsViewState(
            isProductCreateAllow = true,
            productsFilter = ProductsFilter.REQUIRES_IMPROVEMENT,
            allProductsCount = 321,
            priceColorList = listOf(PriceColorIndexListVO.YELLOW),
            searchQuery = "",
        )

    /**
     * A long title and offer id with a price of 1234567. shortName ends in a hair space (U+200A)
     * before K. primaryImage is empty while a full image URL is given, and all edit and archive
     * flags are false.
     */
    private fun createReadyForSaleProduct(): ProductItem {
        return ProductItem(
            primaryImage = "",
            title = "Смартфон ZTE Blade V10 Vita 3/64GB, синий, V10 Vita 3/64GB, синий V10 Vita 3/64GB, синий",
            offerId = "Offer_KUzZMK6ULVAEVhKQ652EjqwqjGAZhctD-16qwqjGAZhctD-1",
            primaryImageFullUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png",
            status = ProductModerationStatus.READY_FOR_SALE,
            buyoutIndex = PriceColorIndexVO.YELLOW,
            price = MoneyVO(BigDecimal.valueOf(1234567), CurrencyConstants.currency),
            fullName = "1234567",
            shortName = "1234567\u200AK",
            allowEditLeftovers = false,
            allowEditPrice = false,
            allowEditMedia = false,
            allowArchive = false,
        )
    }

    /**
     * A short variant with FOR_SALE status, a red index and a price of 1, keeping the same
     * disabled permissions.
     */
    private fun createForSaleProduct(): ProductItem {
        return ProductItem(
            primaryImage = "",
            title = "Смартфон ZTE Blade",
            offerId = "Offer_KUzZMK6ULVAEVhKQ652Ej",
            primaryImageFullUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fa/IPhone_5.png/542px-IPhone_5.png",
            status = ProductModerationStatus.FOR_SALE,
            buyoutIndex = PriceColorIndexVO.RED,
            price = MoneyVO(BigDecimal.valueOf(1), CurrencyConstants.currency),
            fullName = "123",
            shortName = "123\u200AK",
            allowEditLeftovers = false,
            allowEditPrice = false,
            allowEditMedia = false,
            allowArchive = false,
        )
    }
}
