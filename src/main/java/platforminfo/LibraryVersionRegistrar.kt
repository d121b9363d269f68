package platforminfo

/** The versions libraries register at run time; one shared [instance], made by its first user. */
class LibraryVersionRegistrar {

    val registeredVersions: MutableSet<LibraryVersion> = mutableSetOf()

    companion object {
        @Volatile
        @JvmStatic
        var instance: LibraryVersionRegistrar? = null
    }
}
