/*
 * Defines the two actions the FAQ detail screen sends to its view model.
 */
package ru.renlero.seller.products.garmeZo.faqDetail

sealed class FaqDetailAction {
    object Close : FaqDetailAction()

    data class ButtonClick(val url: String) : FaqDetailAction()
}
