/*
 * Immutable state of the FAQ detail screen, holding the FAQ item it shows.
 */
package ru.renlero.seller.products.garmeZo.faqDetail

import faq.FaqVO

data class FaqDetailViewState(
    val faqDetail: FaqVO,
)
