/*
 * Maps each per-barcode error to its message text; SaveBarCodeCoroutine uses it as the
 * joinToString transform when it builds a field's error line.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import ru.renlero.seller_app.products.presentation.model.UpdateBarcodesItemErrorVO

/**
 * Селектор для получения текста ошибки
 */
internal object ErrorMessageSelector : (UpdateBarcodesItemErrorVO) -> String {
    override fun invoke(error: UpdateBarcodesItemErrorVO): String = error.message
}
