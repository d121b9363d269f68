/*
 * Push setting row whose public constructor gives it a random UUID listKey, so rows with the same
 * name, type and state still differ.
 */
package pushsettings2

import java.util.UUID

data class PushSettingsPopUpVO private constructor(
    val pushName: String,
    var isChecked: Boolean,
    val type: String,
    val listKey: String
) {
    constructor(
        pushName: String,
        type: String,
        isChecked: Boolean
    ) : this(pushName, isChecked, type, UUID.randomUUID().toString())
}
