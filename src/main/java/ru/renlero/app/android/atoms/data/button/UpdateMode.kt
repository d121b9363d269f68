/*
 * Lists the update modes, each read from and written to JSON under the same name as its constant.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.Json

enum class UpdateMode {
    @Json(name = "UPDATE_MODE_INVALID")
    UPDATE_MODE_INVALID,
    @Json(name = "UPDATE_MODE_MIN_ITEMS")
    UPDATE_MODE_MIN_ITEMS,
    @Json(name = "UPDATE_MODE_STEP")
    UPDATE_MODE_STEP,
}
