package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.biometric.i0_2
import androidx.compose.runtime.Composable

private val itemContent = @Composable {
    // The trailing lambda is empty, so any event the widget emits is ignored.
    ReviewItemWidget(
        i0_2.K(),
        ""
    ) {}
}
