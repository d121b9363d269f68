/*
 * Composes PostingCourierInfoWidget with fixed literal courier and car text. Tapping the phone
 * runs an empty handler, so nothing happens.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val courierInfoLambda: @Composable () -> Unit = {
    PostingCourierInfoWidget(
        courierName = "Иванов Пётр Сергеевич",
        courierPhone = "+7 900 000-00-00",
        carMark = "Volkswagen",
        carNumber = "А000АА 000",
        onCourierPhoneClick = {}
    )
}
