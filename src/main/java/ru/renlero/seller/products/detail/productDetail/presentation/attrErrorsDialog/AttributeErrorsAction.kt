/*
 * Actions the attribute-errors dialog's view model handles: submit, dismiss, and delivery of
 * navigation arguments, which only this module can create.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import app.productdetail.AttributeErrorsScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs

sealed class AttributeErrorsAction {
    object Submit : AttributeErrorsAction()
    object Dismiss : AttributeErrorsAction()

    internal data class ArgumentsTaken(val args: NavArgs<AttributeErrorsScreen>) : AttributeErrorsAction()
}
