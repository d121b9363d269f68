/*
 * Holds the unuseful and useful counts that each AnswerItem carries.
 */
package qa.model

data class UsefulnessVO(
    val unuseful: Int,
    val useful: Int
)
