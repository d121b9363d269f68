package platforminfo

/**
 * The user agent made of the library [versions] known at start and those the [registrar] holds
 * when asked: "name/version" pairs, sorted, separated by spaces.
 */
class UserAgentPublisher(
    private val versions: Set<LibraryVersion>,
    private val registrar: LibraryVersionRegistrar?,
) {
    val userAgent: String
        get() = (versions + registrar?.registeredVersions.orEmpty())
            .map { "${it.libraryName}/${it.version}" }
            .sorted()
            .joinToString(" ")
}
