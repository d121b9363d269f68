/*
 * Groups a list of answers with a hasNext flag and a lastItemId string.
 */
package qa.model

data class AnswersVO(
    val answers: List<AnswerItem>,
    val hasNext: Boolean,
    val lastItemId: String
)
