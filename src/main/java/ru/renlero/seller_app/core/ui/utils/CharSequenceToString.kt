/*
 * Function object returning the toString of any CharSequence.
 */
package ru.renlero.seller_app.core.ui.utils

object CharSequenceToString : (CharSequence) -> String {

    override fun invoke(p1: CharSequence): String {
        return p1.toString()
    }
}
