/*
 * Holds the detail screen's state: the products, a caption and the shipping date, each empty by
 * default.
 */
package ru.renlero.seller.postings.scanner.detail.presentation

import ru.renlero.seller.postings.scanner.common.data.model.ScannerPostingProduct
import app.core.time.UiText

data class ScannerDetailState(
    val products: List<ScannerPostingProduct> = emptyList(),
    val caption: UiText = UiText.EMPTY,
    val shippingDate: String = ""
)
