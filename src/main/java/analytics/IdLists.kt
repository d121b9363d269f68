package analytics

interface IdLists {

    fun getLabels(): List<String>?
    fun getGroups(): List<List<String>>?
    /**
     * Like labels and groups, the ids may be absent (null).
     */
    val ids: List<Int>?
}
