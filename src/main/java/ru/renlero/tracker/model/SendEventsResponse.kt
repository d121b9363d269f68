/*
 * Response body that holds only a numeric result code.
 */
package ru.renlero.tracker.model

data class SendEventsResponse(
    val code: Int,
)
