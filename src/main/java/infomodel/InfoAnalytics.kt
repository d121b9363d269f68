package infomodel

/** The info step's analytics: the screen name its events are sent under. */
class InfoAnalytics {
    val path: String = "create_v1_info"
}
