/*
 * Bundles one page of QuestionItem values with hasNext and a paginationLastId string.
 */
package app.domain.model

data class QuestionItemsPaginationData(
    val questions: List<QuestionItem>,
    val hasNext: Boolean,
    val paginationLastId: String
)
