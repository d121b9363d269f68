/*
 * Holds open flags for each row in a Compose state map; select makes only one row true at a time.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.UUID

class SwipeStateStoreImpl : SwipeStateStore {
    override val states: MutableState<MutableMap<UUID, Boolean>> = mutableStateOf(mutableMapOf())

    override fun select(uuid: UUID) {
        // Adds the UUID first so the rebuilt map includes rows not yet seen.
        states.value[uuid] = true
        // Assigns a new map, so state readers see a new value; {a:true, b:false} with select(b)
        // becomes {a:false, b:true}.
        states.value = states.value
            .mapValues { (key, _) ->
                key == uuid
            } as MutableMap<UUID, Boolean>
    }

    override fun deselectAll() {
        states.value = states.value
            .mapValues { false } as MutableMap<UUID, Boolean>
    }

    /**
     * Mutates the current map in place; the state holds the same reference.
     */
    override fun remove(uuid: UUID) {
        states.value.remove(uuid)
    }
}
