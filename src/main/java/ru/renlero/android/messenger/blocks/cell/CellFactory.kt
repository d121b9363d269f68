/*
 * Holds a context and a DataHolder, and names the SharedPreferences file and key where the
 * hide-read switch state is read from.
 */
package ru.renlero.android.messenger.blocks.cell

import android.content.Context
import ru.renlero.android.messenger.framework.data.DataHolder

class CellFactory(
    val context: Context,
    val blockStore: DataHolder
) {

    enum class Cell {
        HIDE_READ
    }

    companion object {
        const val hideReadPreferencesLabel = "PREFERENCES_FILTER_STATES"
        const val hideReadStateKey = "PREFERENCES_HIDE_READ_KEY"
    }
}
