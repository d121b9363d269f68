package productmodel

import app.core.time.UiText
import ru.renlero.seller.products.list.productList.domain.mapper.Quantity
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter

/**
 * The number of products under one status filter. label is the count ("N products"), empty when
 * the count is unknown; labelSeller is the status' name.
 */
data class ProductQuantityStatus(
    val filter: ProductsFilter,
    val quantity: Quantity?,
    val label: UiText,
    val labelSeller: UiText,
)
