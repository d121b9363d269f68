/*
 * Holds the product a question refers to as three strings: article, URL and title.
 */
package app.domain.model

data class QuestionProductVO(
    val itemArticle: String,
    val itemUrl: String,
    val itemTitle: String
)
