/*
 * Holds one question and its answer, as listed in ReviewDetailItem.
 */
package app.review3

data class ContextQuestionAnswer(
    val answer: String,
    val question: String
)
