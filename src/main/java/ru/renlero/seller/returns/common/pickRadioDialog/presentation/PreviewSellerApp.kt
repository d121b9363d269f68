package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import androidx.compose.ui.tooling.preview.Preview

/** A preview of a seller app screen, on its background. */
@Preview(showBackground = true)
annotation class PreviewSellerApp
