/*
 * Stateless function object whose invocation does nothing and returns Unit.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

private object OnNextClickCallback : () -> Unit {
    override fun invoke() = Unit
}
