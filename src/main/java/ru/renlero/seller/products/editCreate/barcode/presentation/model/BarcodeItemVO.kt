package ru.renlero.seller.products.editCreate.barcode.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO

/**
 * Визуальная модель для штрихкода
 *
 * @property editable флаг определяющий можно ли редактировать штрихкод
 * @property error ошибка штрихкода
 * @property barcode штрихкод
 * @property status статус штрихкода
 */
@Parcelize
data class BarcodeItemVO(
    val editable: Boolean,
    val error: BarcodeErrorVO?,
    val barcode: String,
    val status: BarcodeStatusVO
) : Parcelable
