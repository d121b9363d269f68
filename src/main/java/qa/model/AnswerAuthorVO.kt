/*
 * Holds an answer's author as partner, user, or neither; both default to null.
 */
package qa.model

data class AnswerAuthorVO(
    val partner: UserVO? = null,
    val user: UserVO? = null
)
