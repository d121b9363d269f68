package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import kotlinx.parcelize.Parcelize
import ru.renlero.seller.products.common.api.presentation.model.LevelType

/** One error the product card hands to the attribute errors dialog: what it concerns and its level. */
@Parcelize
class AttributeError(
    override val name: String,
    val description: String,
    override val level: LevelType,
) : AttributeErrorsItem(name, description, level)
