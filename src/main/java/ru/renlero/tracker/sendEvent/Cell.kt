package ru.renlero.tracker.sendEvent

/** A cell of a composer event; the app sends custom cells, whose data is any JSON object. */
sealed class Cell {
    data class CustomCell(val data: Map<String, Any>) : Cell()
}
