package performance

/** The app's performance tracker: the holder of the analytics tracker that records network and screen timing. */
typealias PerformanceTracker = app.network.converter.OzonTrackerHolder
