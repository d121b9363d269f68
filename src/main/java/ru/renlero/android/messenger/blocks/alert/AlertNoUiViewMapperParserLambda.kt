/*
 * Turns a raw JSON state string into an AlertDTO through the given JsonParser.
 */
package ru.renlero.android.messenger.blocks.alert

import app.serialization.JsonParser

internal fun parser(jsonParser: JsonParser): (String) -> AlertDTO? = { state ->
    jsonParser.parse(AlertDTO::class.java, state)
}
