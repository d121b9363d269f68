package ru.renlero.seller.feedbackDialog.presentation.widgets

import androidx.compose.ui.tooling.preview.Preview

/** A preview of a feedback row in the app's theme, on its background. */
@Preview(showBackground = true)
annotation class OzonThemedPreview
