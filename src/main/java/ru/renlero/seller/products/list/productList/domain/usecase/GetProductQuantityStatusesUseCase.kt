package ru.renlero.seller.products.list.productList.domain.usecase

import io.sentry.g1_2

import ru.renlero.seller.products.list.productList.domain.mapper.Quantity
import ru.renlero.seller.products.list.productList.domain.mapper.QuantityMapper
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter
import ru.renlero.seller_app.R

import app.core.time.UiText
import productlist.ProductListRepository
import productmodel.ProductQuantityStatus

class GetProductQuantityStatusesUseCase(
    val productListRepository: ProductListRepository,
    val quantityMapper: QuantityMapper,
) {

    /**
     * If the status counts come back null, every quantity is null and every label is empty.
     */
    suspend fun execute(): List<ProductQuantityStatus> {
        val loadProductQuantityByStatus =
            productListRepository.api.loadProductQuantityByStatus()
        // The default NO_MATTER is used, so only a missing count hides a status.
        val allProductsQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.allProductsQuantity)
        val inSaleQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.inSaleQuantity)
        val readyToSaleQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.readyToSaleQuantity)
        val productArchivedQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.productArchivedQuantity)
        val requiresImprovementQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.requiresImprovementQuantity)
        val errorsQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.errorsQuantity)
        val imageAbsentQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.imageAbsentQuantity)
        val removedFromSale =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.removedFromSale)

        // One entry per ProductsFilter value, each paired with the request status
        // GetProductsUseCase maps that filter to; the order here is the order returned.
        return listOf(
            ProductQuantityStatus(
                productStatus = ProductsFilter.ALL,
                quantity = allProductsQuantity,
                pluralQuantity = allProductsQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_all_label)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.ON_SALE,
                quantity = inSaleQuantity,
                pluralQuantity = inSaleQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_in_sale_label)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.READY_TO_SALE,
                quantity = readyToSaleQuantity,
                pluralQuantity = readyToSaleQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_to_supply_label)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.ARCHIVED,
                quantity = productArchivedQuantity,
                pluralQuantity = productArchivedQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_product_archived_label)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.REQUIRES_IMPROVEMENT,
                quantity = requiresImprovementQuantity,
                pluralQuantity = requiresImprovementQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_requires_improvement_label)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.WITH_ERRORS,
                quantity = errorsQuantity,
                pluralQuantity = errorsQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_validation_state_fail_label)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.IMAGE_ABSENT,
                quantity = imageAbsentQuantity,
                pluralQuantity = imageAbsentQuantity.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_image_absent)
            ),

            ProductQuantityStatus(
                productStatus = ProductsFilter.REMOVED_FROM_SALE,
                quantity = removedFromSale,
                pluralQuantity = removedFromSale.toCountLabel(),
                title = UiText.ResourceText(R.string.products_status_removed_from_sale)
            )
        )
    }


    /**
     * The label is built from the raw number passed to g1_2.q0, not from the abbreviated text, so
     * 1,500 is labelled from 1500 rather than "1.5k".
     */
    fun Quantity?.toCountLabel(): UiText {
        return if (this != null) {
            UiText.ArgumentsText(
                R.string.product_with_count_postfix_label,
                listOf(g1_2.q0(number)),
            )
        } else {
            UiText.EMPTY
        }
    }
}
