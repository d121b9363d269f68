/*
 * Function object that forwards each call to the wrapped click handler.
 */
package ru.renlero.seller.registration2.common.presentation.widgets

internal class RegistrationTopBarCloseIconClick(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
