/*
 * One FAQ entry: a title and its ordered content blocks.
 */
package faq

data class FaqVO(
    val title: String,
    val content: List<FaqBlock>,
)
