/*
 * Holds a duration as an amount and a TimeUnit; the second constructor uses 14.
 */
package ru.renlero.tracker.attributes

import java.util.concurrent.TimeUnit

data class LifeTimeEvent(val time: Long, val unit: TimeUnit) {
    constructor(unit: TimeUnit) : this(14L, unit)
}
