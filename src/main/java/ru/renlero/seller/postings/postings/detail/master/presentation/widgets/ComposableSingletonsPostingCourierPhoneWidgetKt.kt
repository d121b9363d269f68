/*
 * Renders PostingCourierPhoneWidget with one fixed phone string and a phone-click handler that
 * does nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val courierPhoneLambda: @Composable () -> Unit = {
    PostingCourierPhoneWidget(
        phone = "+7 900 000-00-00",
        onPhoneClick = {}
    )
}
