/*
 * Closed set of FAQ content pieces, so a when over them is exhaustive.
 */
package faq

sealed class FaqBlock {
    data class Paragraph(val text: String) : FaqBlock()
    data class UnorderedList(val list: List<UnorderedListItemVO>) : FaqBlock()
    data class Button(val text: String, val url: String) : FaqBlock()
}
