/*
 * Accepts a TextFieldValue and ignores it, because invoke has an empty body.
 */
package ru.renlero.uikit.widgets

import androidx.compose.ui.text.input.TextFieldValue

internal object HintEditTextLambda4 : Function1<TextFieldValue, Unit>  {
    override operator fun invoke(it: TextFieldValue) {
        
    }
}
