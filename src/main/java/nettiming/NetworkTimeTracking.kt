package nettiming

/**
 * Network timing the performance tracker records: each request as it goes out, and the decoding of
 * its response. The network layer reports through the companion, which forwards to the tracker in
 * [trackerHolder] (set in App.onCreate once the tracker exists; nothing is recorded before).
 */
interface NetworkTimeTracking {

    fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?)

    fun trackDecoding(decodeStart: Long, decodeEnd: Long, url: String)

    class TrackerHolder {
        @Volatile
        var tracker: NetworkTimeTracking? = null
    }

    companion object {
        val trackerHolder = TrackerHolder()

        fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?) {
            trackerHolder.tracker?.trackNetworkRequest(url, path, pageIdentifier)
        }

        fun trackRequestTime(startTime: Long, endTime: Long, url: String) {
            trackerHolder.tracker?.trackDecoding(startTime, endTime, url)
        }
    }
}
