package persistent

import androidx.compose.runtime.Recomposer
import persistentmap.PersistentLinkedSet

interface PersistentSet<out E> : ImmutableSet<E> {
    // Adding is typed to the recomposer's element type.
    fun add(element: Recomposer.c_2): PersistentLinkedSet<@UnsafeVariance E>

    fun remove(element: @UnsafeVariance E): PersistentLinkedSet<@UnsafeVariance E>
}
