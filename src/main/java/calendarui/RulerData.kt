package calendarui

import app.core.time.UiText

/** The weekday labels drawn above the calendar's day columns, Monday first. */
data class RulerData(
    val labels: List<UiText>,
)
