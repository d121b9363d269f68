/*
 * Accepts a Boolean and ignores it, because invoke has an empty body.
 */
package ru.renlero.uikit.widgets

internal object HintEditTextLambda1 : Function1<Boolean, Unit>  {
    override operator fun invoke(p1: Boolean) {
        
    }
}
