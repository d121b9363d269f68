/*
 * A no-argument function object usable wherever a () -> Unit is expected.
 */
package ru.renlero.seller_app.core.ui.utils

class ViewHideKeyboardAction(): () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
