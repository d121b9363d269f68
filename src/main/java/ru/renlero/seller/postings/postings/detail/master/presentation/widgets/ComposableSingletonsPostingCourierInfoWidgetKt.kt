package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

/**
 * Fixed sample values; the waybill click handler does nothing.
 */
internal val courierInfoLambda: @Composable () -> Unit = {
    PostingCourierInfoWidget(
        name = "Иванов Пётр Сергеевич",
        phone = "+7 900 000-00-00",
        car = "Volkswagen",
        plate = "А000АА 000",
        onWaybillClick = {}
    )
}
