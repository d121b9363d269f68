/*
 * Holds three nullable tokens: page, widget and user.
 */
package chat.responses

data class InitializeChatResponseVO(
    val pageToken: String?,
    val widgetToken: String?,
    val userToken: String?
)
