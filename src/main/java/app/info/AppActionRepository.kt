package app.info

interface AppActionRepository {
    /**
     * The parent may be null, so implementations must accept a null parent.
     */
    fun isEnabledFor(parent: String?): Boolean
    fun getKey(): String
}
