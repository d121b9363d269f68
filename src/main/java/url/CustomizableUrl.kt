package url

/**
 * A link that has variants by audience and language: [defaultUrl] always, and optionally a global one
 * (with a locale placeholder), a global Russian one, one for signed-out users, and the languages the
 * page does not support. Navigation turns it into one address (NavUrl.Customizable).
 */
interface CustomizableUrl {
    val defaultUrl: String
    val globalUrl: String?
    val globalRusUrl: String?
    val localizedUrlForNotAuthUser: String?
    val unsupportedLanguages: List<String>?
}
