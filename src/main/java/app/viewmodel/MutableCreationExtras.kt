/*
 * Holds a CreationExtras whose entries start as a copy of the given extras and are empty by
 * default.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }
}
