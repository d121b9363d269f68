package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import com.google.android.gms.internal.mlkit_vision_common.ua_2

/**
 * Every invoke calls ua_2.y0 with an empty string; the object holds no state.
 */
internal object TextBoxAreaEditableText : () -> Any {

    override fun invoke(): Any = ua_2.y0("")
}
