/*
 * Loads one page of products for a filter, a search text and a set of price colors. It maps the UI
 * filter to a request status, calls the API, and turns each product DTO into a ProductItem.
 * Products with an empty currency are left out. The page cursor and has-next flag come from the
 * response unchanged, and the user's blocked state is added after loading.
 */
package ru.renlero.seller.products.list.productList.domain.usecase

import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexListVO
import ru.renlero.seller.products.list.productList.data.model.ProductRequest
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter

import app.productformat.ProductFormatter
import auth.state.AccountRepository
import productlist.ProductListRepository
import productmodel.ProductItem
import productmodel.ProductPage

@Suppress("LongParameterList")
class GetProductsUseCase(
  val productListRepository: ProductListRepository,
  val productItemMapper : ProductFormatter,
  val userRepository: AccountRepository
) {
  suspend fun execute(
    pageNumber: Int,
    lastItemId: String?,
    searchQuery: String?,
    filterRequestDTO: ProductsFilter,
    priceColorIndexListVOList: List<PriceColorIndexListVO>
  ): ProductPage {

    // The when is exhaustive over ProductsFilter, so a new filter value will not compile until it
    // is mapped to a request status here.
    val status: ProductRequest.Status = when (filterRequestDTO) {
      ProductsFilter.ALL                   -> ProductRequest.Status.ALL
      ProductsFilter.ON_SALE               -> ProductRequest.Status.IN_SALE
      ProductsFilter.READY_TO_SALE         -> ProductRequest.Status.TO_SUPPLY
      ProductsFilter.ARCHIVED              -> ProductRequest.Status.ARCHIVED
      ProductsFilter.REQUIRES_IMPROVEMENT  -> ProductRequest.Status.PARTIAL_APPROVED
      ProductsFilter.WITH_ERRORS           -> ProductRequest.Status.VALIDATION_STATE_FAIL
      ProductsFilter.IMAGE_ABSENT          -> ProductRequest.Status.IMAGE_ABSENT
      ProductsFilter.REMOVED_FROM_SALE     -> ProductRequest.Status.REMOVED_FROM_SALE
    }

    // The page size is fixed at 50. A null search query is sent as an empty string.
    val productRequest = ProductRequest(
        pageNumber,
        limit = 50,
        lastItemId = lastItemId,
        status = status,
        search = searchQuery ?: "",
        priceColor = priceColorIndexListVOList.map {
          // The mapping goes by enum name. A PriceColorIndexListVO entry with no DTO constant of
          // the same name makes valueOf throw IllegalArgumentException.
          ProductRequest.PriceColorIndexListDTO.valueOf(it.name)
        }
    )
    val result = productListRepository.api.loadProducts(productRequest)
    // Because items are dropped here, a page can hold fewer than 50 items while hasNext is still
    // true. lastItemId still comes from the server.
    val productItems: List<ProductItem> = result.items.mapNotNull { productDTO ->
      // Products without a currency are skipped
      if (productDTO.currency.isEmpty()) {
        null
      } else {
        // Inside this block, productItemMapper is the implicit receiver for the formatting helpers
        // used in the constructor arguments.
        with(productItemMapper) {
          ProductItem(
            id = productDTO.id,
            title = productDTO.title,
            sku = productDTO.vendorCode,
            imageUrl = productDTO.thumbnail,
            moderationStatus = productDTO.state.toModerationStatus(),
            priceColorIndex = colorIndexMapper.mapPriceColorIndex(productDTO.priceColorIndex),
            price = currencyHelper.fromBigDecimal(productDTO.price, productDTO.currency),
            fboLeftovers = productDTO.fboLeftovers.present.formatCompactNumber(userRepository.isSynced()),
            fbsLeftovers = productDTO.fbsLeftovers.present.formatCompactNumber(userRepository.isRefreshing()),
            isArchived = productDTO.archived,
            hasDiscount = productDTO.isDiscount,
            isFbsAvailable = productDTO.isFbsAvailable,
            isCopyingAvailable = productDTO.isCopyingAvailable,
            isFboAvailable = productDTO.fboLeftovers.present > 0,
          )
        }
      }
    }

    // This is read after the products load, so a failed load throws before the blocked state is
    // queried.
    val isUserBlocked = userRepository.isBlocked()

    return ProductPage(
      lastItemId = result.lastItemId,
      items = productItems,
      hasNext = result.hasNext,
      userRepositoryIsBlocked = isUserBlocked
    )
  }
}
