/*
 * Holds four Int question counts named all, answered, new and seen.
 */
package app.domain.model

data class QuestionsCounterVO(
    val all: Int,
    val answered: Int,
    val new: Int,
    val seen: Int
)
