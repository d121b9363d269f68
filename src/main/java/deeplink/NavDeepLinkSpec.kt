package deeplink

/**
 * A deep link declared on a [screen.Screen]: a URI pattern (with {argument} placeholders), and optionally
 * an intent action and MIME type. Turned into a NavDeepLink when the screen's destination is built.
 */
data class NavDeepLinkSpec(
    val uriPattern: String?,
    val action: String? = null,
    val mimeType: String? = null,
)
