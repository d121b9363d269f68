package app.info

interface AppActionRepository {
    /**
     * The parent may be null, so implementations must accept a null parent.
     */
    fun isEnabledFor(parent: String?): Boolean
    fun getKey(): String

    /**
     * The link the user copied (the clipboard's text), or null when there is none: the YouTube
     * link dialog adds it to its list.
     */
    fun getAppActionLink(): String?

    /** Puts [text] on the clipboard; false when the device has no clipboard service. */
    fun copyToClipboard(text: String): Boolean
}
