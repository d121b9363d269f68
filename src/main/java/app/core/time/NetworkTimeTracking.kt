package app.core.time

/**
 * Performance tracking of the network layer: a trace per request, and how long decoding a
 * response took. The companion forwards the network code's reports to the tracker the app sets
 * in [trackerHolder] at start; until then they are dropped.
 */
interface NetworkTimeTracking {

    fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?)

    fun trackDecoding(decodeStart: Long, decodeEnd: Long, url: String)

    /** Holds the app's performance tracker once it is created. */
    class TrackerHolder {
        @Volatile
        var tracker: NetworkTimeTracking? = null
    }

    companion object {
        val trackerHolder = TrackerHolder()

        fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?) {
            trackerHolder.tracker?.trackNetworkRequest(url, path, pageIdentifier)
        }

        /** Reports the time between [startTime] and [endTime] spent decoding the answer of [url]. */
        fun trackRequestTime(startTime: Long, endTime: Long, url: String) {
            trackerHolder.tracker?.trackDecoding(startTime, endTime, url)
        }
    }
}
