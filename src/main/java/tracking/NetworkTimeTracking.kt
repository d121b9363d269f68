package tracking

/** Under the name these callers import: [app.core.time.NetworkTimeTracking]. */
typealias NetworkTimeTracking = app.core.time.NetworkTimeTracking
