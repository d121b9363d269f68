/*
 * A click callback that does nothing, for places that require some callback.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
