/*
 * Lists the two choices the delete-product sheet can report.
 */
package ru.renlero.seller.promos.editing.deleteProduct.presentation

sealed class DeleteProductAction {

    object ConfirmDelete : DeleteProductAction()
    object Dismiss : DeleteProductAction()
}
