/*
 * Dialog text: an optional title and its ordered paragraphs.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

data class StatusDescriptionViewState(
    val title: String? = null,
    val content: List<String> = listOf()
)
