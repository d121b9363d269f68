/*
 * Holds a block's date as parsed from JSON; the date must be present.
 */
package ru.renlero.android.messenger.blocks.date

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class DateDTO(
    val date: DateTime
)
