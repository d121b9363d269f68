package app.store

import androidx.lifecycle.ViewModel

// ViewModel to hold our "ViewModel-scoped" objects
class StoreViewModel : ViewModel() {
    /**
     * Insertion-ordered map; keys and values may be any type, including null.
     */
    val cache = LinkedHashMap<Any?, Any?>()
}
