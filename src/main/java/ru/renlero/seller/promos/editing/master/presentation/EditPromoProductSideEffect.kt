/*
 * Defines the one-off outcomes that the view model reports to the UI: the product was deleted, an
 * error with a reason, an unknown error, or nothing. They are classes rather than objects, so each
 * emission is a distinct instance.
 */
package ru.renlero.seller.promos.editing.master.presentation

import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

/**
 * Возможные побочные эффекты, возникшие после действий пользователя с [EditPromoProductViewModel]
 */
sealed class EditPromoProductSideEffect : SideEffect() {

    class ProductDeleted : EditPromoProductSideEffect()

    class ShowError(val reason: String) : EditPromoProductSideEffect()

    class ShowUnknownError : EditPromoProductSideEffect()

    class NoOp : EditPromoProductSideEffect()
}
