package analytics

/**
 * The analytics of the product media steps: the media source menu's clicks (logging.logPickMediaClick).
 */
object MediaAnalytics
