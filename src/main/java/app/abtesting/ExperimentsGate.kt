package app.abtesting

/**
 * Gate to check if any experiments is enabled
 */
interface ExperimentsGate {

    /**
     * Resets gate setup
     */
    fun reset()

    /**
     * Refreshes experiments info
     */
    fun refresh()

    /**
     * @return Is experiment enabled with given [experimentName] and [variant].
     */
    fun isEnabledFor(experimentName: String, variant: String): Boolean

    /**
     * Lets callers reach the shared abTesting instance through the interface name itself.
     */
    companion object : AbTestingHolder()
}
