package ru.renlero.seller.products.common.domain.usecase

import app.product.draft.ProductCategoryVO
import ru.renlero.seller.products.common.api.data.model.ProductCategoryResponse

/** The category tree as the server gives it, as the screens' category models, node for node. */
fun List<ProductCategoryResponse>.toProductCategories(): List<ProductCategoryVO> = map { category ->
    ProductCategoryVO(
        disabled = category.disabled,
        id = category.id,
        descriptionCategoryId = category.descriptionCategoryId,
        descriptionTypeId = category.descriptionTypeId,
        name = category.name,
        nodes = category.nodes.toProductCategories(),
    )
}
