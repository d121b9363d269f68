/*
 * Maps the JSON strings "Horizontal" and "Flex" to button group layouts.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.Json

internal enum class TelroTroLayoutType {
    @Json(name = "Horizontal")
    HORIZONTAL,

    @Json(name = "Flex")
    FLEX,
}
