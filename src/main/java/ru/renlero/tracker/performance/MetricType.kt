package ru.renlero.tracker.performance

/**
 * The metrics a trace records: the start and end times of a page's total time, layout and response
 * decoding (epoch milliseconds), the time the first byte arrived, a response's decoded size, and the
 * hitch and scroll times of a scrolled page.
 */
enum class MetricType(override val unit: String) : MetricDescriptor {
    TOTAL_TIME_START(UNIT_MS),
    TOTAL_TIME_END(UNIT_MS),
    LAYOUT_TIME_START(UNIT_MS),
    LAYOUT_TIME_END(UNIT_MS),
    DECODING_TIME_START(UNIT_MS),
    DECODING_TIME_END(UNIT_MS),
    TIME_TO_FIRST_BYTE_START(UNIT_MS),
    DECODED_SIZE("bytes"),
    HITCH_TIME(UNIT_MS),
    SCROLL_TIME(UNIT_MS);

    override val isValid: Boolean get() = true
}

private const val UNIT_MS = "ms"
