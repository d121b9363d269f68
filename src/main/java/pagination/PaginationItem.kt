/*
 * Models the rows of a paged list: data rows, a loading row and an error row. Item compares equal
 * by value, but each instance gets a random UUID key. So two Items holding equal values are equal
 * yet keep distinct keys. The other rows fall back to a key built from hashCode.
 */
package pagination

import androidx.compose.runtime.Composable
import app.core.time.UiText
import java.util.UUID

sealed class PaginationItem<out T> {
    /**
     * Null for LoadingItem and ErrorItem, since only Item overrides it.
     */
    open val value: T? = null

    /**
     * LoadingItem keeps the identity hashCode, so each instance gets its own key. ErrorItems with
     * equal messages share one key.
     */
    open val key: String
        get() = hashCode().toString()

    class Item<T>(override val value: T) : PaginationItem<T>() {
        override val key: String = UUID.randomUUID().toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item<*>) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Item(value=$value)"
        }
    }
    class LoadingItem<T> : PaginationItem<T>()

    class ErrorItem<T>(val nativeMessage: UiText) : PaginationItem<T>() {
        constructor(message: String) : this(UiText.PlainText(message))

        @Composable
        fun localize(): String {
            return nativeMessage.resolveCompose()
        }

        override fun toString(): String {
            return "Error(nativeMessage=$nativeMessage)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorItem<*>) return false

            return nativeMessage == other.nativeMessage
        }

        override fun hashCode(): Int {
            return nativeMessage.hashCode()
        }
    }
}
