package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** A preview on a phone-sized device. */
@Preview(showBackground = true, device = Devices.PHONE)
annotation class PhonePreview
