/*
 * Builds the list of product status tabs, each with its count and labels. It makes one API call
 * for counts per status and turns each count into a Quantity through QuantityMapper. It then pairs
 * each Quantity with a ProductsFilter, a count label and a status label resource. The result has a
 * fixed order of eight entries, one per ProductsFilter value used here.
 */
package ru.renlero.seller.products.list.productList.domain.usecase

import io.sentry.ViewTextHelpers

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

    suspend fun execute(): List<ProductQuantityStatus> {
        // The safe calls below mean a null response makes every count null, so every quantity and
        // count label is empty.
        val loadProductQuantityByStatus =
            productListRepository.api.loadProductQuantityByStatus()
        // toQuantity is called with its default NO_MATTER, so a quantity is null here only when
        // its count is null.
        val allProductsQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.all)
        val inSaleQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.onSale)
        val readyToSaleQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.readyToSale)
        val productArchivedQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.archived)
        val requiresImprovementQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.requiresImprovement)
        val errorsQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.withErrors)
        val imageAbsentQuantity =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.imageAbsent)
        val removedFromSale =
            quantityMapper.toQuantity(loadProductQuantityByStatus?.removedFromSale)

        // The list order is the display order of the statuses. Each entry's filter must match the
        // count taken from the response for it.
        return listOf(
            ProductQuantityStatus(
                filter = ProductsFilter.ALL,
                quantity = allProductsQuantity,
                label = allProductsQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_all_label)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.ON_SALE,
                quantity = inSaleQuantity,
                label = inSaleQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_in_sale_label)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.READY_TO_SALE,
                quantity = readyToSaleQuantity,
                label = readyToSaleQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_to_supply_label)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.ARCHIVED,
                quantity = productArchivedQuantity,
                label = productArchivedQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_product_archived_label)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.REQUIRES_IMPROVEMENT,
                quantity = requiresImprovementQuantity,
                label = requiresImprovementQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_requires_improvement_label)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.WITH_ERRORS,
                quantity = errorsQuantity,
                label = errorsQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_validation_state_fail_label)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.IMAGE_ABSENT,
                quantity = imageAbsentQuantity,
                label = imageAbsentQuantity.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_image_absent)
            ),

            ProductQuantityStatus(
                filter = ProductsFilter.REMOVED_FROM_SALE,
                quantity = removedFromSale,
                label = removedFromSale.toCountLabel(),
                labelSeller = UiText.ResourceText(R.string.products_status_removed_from_sale)
            )
        )
    }


    /**
     * The label is built from the raw number passed to ViewTextHelpers.fullNumber, not from the abbreviated text, so
     * 1,500 is labelled from 1500 rather than "1.5k".
     */
    fun Quantity?.toCountLabel(): UiText {
        // The count label is built only for a non-null quantity.
        return if (this != null) {
            UiText.ArgumentsText(
                R.string.product_with_count_postfix_label,
                listOf(ViewTextHelpers.fullNumber(number)),
            )
        } else {
            // A missing count gives an empty label instead of a zero.
            UiText.EMPTY
        }
    }
}
