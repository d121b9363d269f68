package screenmetrics

/** The requests each screen waits for (by screen name), and whether their paths take the API prefix. */
class ScreensInfo(
    val requestsByScreen: Map<String, List<String>>,
    val useApiPrefix: Boolean,
)
