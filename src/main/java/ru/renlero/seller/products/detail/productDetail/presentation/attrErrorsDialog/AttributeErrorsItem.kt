/*
 * Parcelable base for attribute error entries; name and level are open properties, while
 * description is not stored.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import android.os.Parcelable
import ru.renlero.seller.products.common.api.presentation.model.LevelType

abstract class AttributeErrorsItem(
    open val name: String,
    description: String,
    open val level: LevelType
) : Parcelable
