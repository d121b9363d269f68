/*
 * Calls the common hideKeyboard extension on the given postings fragment every time it is invoked.
 */
package ru.renlero.seller_app.postings.presentation.master

import ru.renlero.seller_app.common.util.hideKeyboard

class HideKeyboardAction(private val fragment: PostingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideKeyboard()
    }
}
