package ru.renlero.seller.products.editCreate.barcode.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Визуальная модель ошибки штрихкода
 *
 * @property code код ошибки
 * @property message сообщение ошибки
 */
@Parcelize
data class BarcodeErrorVO(
    val code: String,
    val message: String
) : Parcelable
