/*
 * A parcelable attribute error entry whose name, description and level all go to the
 * AttributeErrorsItem constructor.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import kotlinx.parcelize.Parcelize

import ru.renlero.seller.products.common.api.presentation.model.LevelType

@Parcelize
data class AttrErrorList(
    override val name: String,
    val description: String,
    override val level: LevelType
) : AttributeErrorsItem(name, description, level)
