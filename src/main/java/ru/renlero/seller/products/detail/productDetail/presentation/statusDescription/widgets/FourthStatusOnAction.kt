/*
 * Action handler passed to the screen in FourthStatusContent; it accepts any
 * StatusDescriptionAction and discards it, returning Unit.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import kotlin.jvm.internal.Lambda
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionAction

internal object FourthStatusOnAction : Lambda<Unit>(1), (StatusDescriptionAction) -> Unit {
    override fun invoke(action: StatusDescriptionAction) = Unit
}
