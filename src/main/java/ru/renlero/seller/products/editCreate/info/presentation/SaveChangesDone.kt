/*
 * A stateless singleton function taking no arguments; invoking it does nothing and returns Unit.
 */
package ru.renlero.seller.products.editCreate.info.presentation

object SaveChangesDone : () -> Unit {
    override fun invoke(): Unit = Unit
}
