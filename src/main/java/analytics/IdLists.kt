package analytics

interface IdLists {

    fun getLabels(): List<String>
    fun getGroups(): List<List<String>>
    /**
     * Unlike labels and groups, individual ids here may be null.
     */
    fun getIds(): List<Int?>
}
