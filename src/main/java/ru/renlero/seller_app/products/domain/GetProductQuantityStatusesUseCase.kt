/*
 * Builds the product-status filter options, each paired with its item count and a display label.
 * execute makes one API call for the per-status counts and turns each of the six counts into a
 * Quantity with QuantityMapper. formatCountLabel then turns each Quantity into a count label, and
 * each status title is resolved through the Context. If the call throws, every count is read from
 * a null response instead.
 */
package ru.renlero.seller_app.products.domain

import android.content.Context
import java.text.NumberFormat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.domain.Quantity
import ru.renlero.seller_app.common.domain.QuantityMapper
import ru.renlero.seller_app.core.base.resolve
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.presentation.model.ProductFilterStatus
import ru.renlero.seller_app.products.presentation.model.ProductStatusPickItem
import ru.renlero.seller_app.products.presentation.model.ProductsFilter

class GetProductQuantityStatusesUseCase(
    private val context: Context,
    private val productsRepository: ProductsRepository,
    private val quantityMapper: QuantityMapper
) {
    /**
     * Always returns exactly six items in a fixed order: ALL, ON_SALE, READY_TO_SALE, ARCHIVED,
     * BAD_DESCRIPTION, WITH_ERRORS.
     */
    suspend fun execute(): List<ProductStatusPickItem> {
        // A failed load still yields every status, just without counts.
        val data = try {
            productsRepository.api.loadProductQuantityByStatus()
        } catch (exception: Throwable) {
            // The error is only printed to the log and never reaches the caller.
            exception.printStackTrace()
            null
        }

        // After a failed load, each safe call passes null, so what toQuantity returns for null
        // decides whether a count label shows up at all.
        val allQuantity = quantityMapper.toQuantity(data?.all)
        val onSaleQuantity = quantityMapper.toQuantity(data?.onSale)
        val readyToSaleQuantity = quantityMapper.toQuantity(data?.readyToSale)
        val archivedQuantity = quantityMapper.toQuantity(data?.archived)
        val badDescriptionQuantity = quantityMapper.toQuantity(data?.badDescription)
        val withErrorsQuantity = quantityMapper.toQuantity(data?.withErrors)


        return listOf(
            ProductStatusPickItem(
                ProductsFilter.ALL,
                allQuantity,
                formatCountLabel(allQuantity),
                ProductFilterStatus.All.resolve(context)
            ),
            ProductStatusPickItem(
                ProductsFilter.ON_SALE,
                onSaleQuantity,
                formatCountLabel(onSaleQuantity),
                ProductFilterStatus.OnSale.resolve(context)
            ),
            ProductStatusPickItem(
                ProductsFilter.READY_TO_SALE,
                readyToSaleQuantity,
                formatCountLabel(readyToSaleQuantity),
                ProductFilterStatus.ReadyToSale.resolve(context)
            ),
            ProductStatusPickItem(
                ProductsFilter.ARCHIVED,
                archivedQuantity,
                formatCountLabel(archivedQuantity),
                ProductFilterStatus.Archived.resolve(context)
            ),
            ProductStatusPickItem(
                ProductsFilter.BAD_DESCRIPTION,
                badDescriptionQuantity,
                formatCountLabel(badDescriptionQuantity),
                ProductFilterStatus.BadDescription.resolve(context)
            ),
            ProductStatusPickItem(
                ProductsFilter.WITH_ERRORS,
                withErrorsQuantity,
                formatCountLabel(withErrorsQuantity),
                ProductFilterStatus.WithErrors.resolve(context)
            )
        )
    }

    /**
     * A null quantity gives an empty string, so that item shows no count postfix.
     */
    private fun formatCountLabel(quantity: Quantity?): String {
        return quantity
            ?.let {
                context.getString(
                    R.string.product_with_count_postfix_label,
                    NumberFormat.getInstance().format(it.number)
                )
            }
            .orEmpty()
    }
}
