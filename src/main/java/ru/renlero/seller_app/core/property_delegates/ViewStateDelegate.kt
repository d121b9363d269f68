/*
 * Acts as a Kotlin property delegate that holds a view state and forwards each changed value to a
 * MutableLiveData, optionally logging the transition first. Every assignment to the delegated
 * property runs afterChange. It compares old and new with equals, builds a message according to
 * logLevel, logs it under the tag ViewStateDelegate, and sets liveState.value only when the values
 * differ. Because LiveData.value is assigned directly, assignments must happen on the main thread.
 */
package ru.renlero.seller_app.core.property_delegates

import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Wrapper for ViewState data class, who will produce live(Arch) states for outer world from every change in field
 */
class ViewStateDelegate<STATE : Any>(
    private val liveState: MutableLiveData<STATE>, initialValue: STATE, private val logLevel: LogLevel = LogLevel.NONE
) : ObservableProperty<STATE>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: STATE, newValue: STATE) {
        // Relies on equals, so a new data class copy with identical fields counts as no change and
        // is not published.
        val stateAndHasChange = newValue != oldValue
        val debugMessages = when (logLevel) {
            LogLevel.ALL -> oldValue.formatIndented() to newValue.javaClass.run {
                // True unless the class exposes a public INSTANCE field, as a Kotlin object does;
                // such singletons are logged by simple name instead of toString.
                fields.none { it.name == "INSTANCE" }
            }.let { isDataClass ->
                when {
                    isDataClass -> newValue.formatIndented()
                    else -> newValue.javaClass.simpleName
                }
            }
            LogLevel.STATE -> oldValue.javaClass.simpleName to newValue.javaClass.simpleName
            LogLevel.NONE -> null to null
        }.let { (old, new) ->
            when {
                old != null || new != null -> when {
                    stateAndHasChange -> "▶️ State transition:\n\n$old\n⬇️\n$new"
                    else -> "⏸️ State didn't changed:\n\n$old"
                }
                else -> null
            }
        }
        debugMessages?.let {
            Log.d("ViewStateDelegate", it)
        }
        if (stateAndHasChange) {
            liveState.value = newValue
        }
    }

    enum class LogLevel { NONE, STATE, ALL }

    /**
     * Splits toString output onto lines: each opening bracket adds one level of eight spaces, and
     * each comma starts a new line. For example A(b=1, c=[2]) becomes A( then b=1, and c=[ at
     * eight spaces, 2 at sixteen, ] at eight, and ) at column zero.
     */
    private fun Any.formatIndented(): String {
        val text = toString()
        return buildString(text.length) {
            var depth = 0
            var index = 0
            while (index < text.length) {
                val char = text[index]
                when (char) {
                    '(', '[', '{' -> {
                        ++depth
                        appendLine(char)
                        appendIndent(depth)
                    }
                    ')', ']', '}' -> {
                        // Clamping keeps the depth at zero or above when toString has more closers
                        // than openers, so the indent width never goes negative.
                        if (depth > 0) --depth
                        appendLine()
                        appendIndent(depth)
                        append(char)
                    }
                    ',' -> {
                        append(char)
                        appendLine()
                        appendIndent(depth)
                        // A space right after a comma is skipped
                        val newChar = text.getOrElse(index + 1) { char }
                        if (newChar == ' ') {
                            index++
                        }
                    }
                    else -> append(char)
                }
                index++
            }
        }
    }

    private fun StringBuilder.appendIndent(depth: Int) {
        append("".padStart(depth * 8, ' '))
    }

}
