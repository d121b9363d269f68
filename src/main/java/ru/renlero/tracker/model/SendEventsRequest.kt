/*
 * Data carrier with value equality holding one list of JSONObject events.
 */
package ru.renlero.tracker.model

import org.json.JSONObject

data class SendEventsRequest(val events: List<JSONObject>)
