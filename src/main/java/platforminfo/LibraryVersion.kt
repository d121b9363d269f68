package platforminfo

/** A library's name and version, as the libraries register them for the user agent. */
data class LibraryVersion(val libraryName: String, val version: String)
