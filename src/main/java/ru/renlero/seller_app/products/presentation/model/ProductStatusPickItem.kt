/*
 * Parcelable radio-group entry for one product filter and its optional quantity; label,
 * statusQuantityLabel and the mutable isChecked are handed up to BadgedRadioGroupItem.
 */
package ru.renlero.seller_app.products.presentation.model

import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.common.domain.Quantity
import ru.renlero.seller_app.common.presentation.dialog.widgets.BadgedRadioGroupItem

@Parcelize
class ProductStatusPickItem(
    val status: ProductsFilter,
    val quantity: Quantity?,
    val statusQuantityLabel: String,
    override val label: String,
    override var isChecked: Boolean = false
) : BadgedRadioGroupItem(label, statusQuantityLabel, isChecked)
