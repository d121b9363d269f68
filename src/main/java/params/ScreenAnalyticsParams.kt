package params

/**
 * The parameters a screen view is logged with when a screen logs it itself (the media source menu in the copy flow).
 */
object ScreenAnalyticsParams {
    /** No parameters beyond the screen's name. */
    val defaultParams: Map<String?, Any?> = emptyMap()
}
