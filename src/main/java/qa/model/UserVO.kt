/*
 * Describes an answer author's avatar, name and owner flag.
 */
package qa.model

data class UserVO(
    val avatarUri: String,
    val isOwner: Boolean,
    val name: String
)
