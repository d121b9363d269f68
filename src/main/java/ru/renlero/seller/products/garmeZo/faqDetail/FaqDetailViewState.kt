package ru.renlero.seller.products.garmeZo.faqDetail

import faq.FaqDetailVO

/**
 * faqDetail is non-null because the view model fails to construct without it.
 */
data class FaqDetailViewState(
    val faqDetail: FaqDetailVO,
)
