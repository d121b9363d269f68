package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.runtime.mutableStateOf

/**
 * Every invoke calls mutableStateOf with an empty string; the object holds no state.
 */
internal object TextBoxAreaEditableText : () -> Any {

    override fun invoke(): Any = mutableStateOf("")
}
