/*
 * Data carrier with value equality holding one list of TraceEntity events.
 */
package ru.renlero.tracker.model

import ru.renlero.tracker.performance.model.TraceEntity

data class SendPerfEventsTraceEntity(val events: List<TraceEntity>)
