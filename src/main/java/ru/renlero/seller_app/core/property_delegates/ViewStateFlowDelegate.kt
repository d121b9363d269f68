/*
 * Acts as a Kotlin property delegate that mirrors a view state into a MutableStateFlow, optionally
 * logging each assignment. Every assignment to the delegated property runs afterChange. It builds
 * a message according to logLevel, logs it under the tag ViewStateDelegate, and then writes the
 * new value to stateFlow on every assignment. MutableStateFlow itself ignores a value equal to the
 * current one, so collectors still see only real changes.
 */
package ru.renlero.seller_app.core.property_delegates

import android.util.Log
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wrapper for ViewState data class, who will publish every change in state data class to a state flow
 */
class ViewStateFlowDelegate<STATE : Any>(
    private val stateFlow: MutableStateFlow<STATE>, initialValue: STATE, private val logLevel: LogLevel
) : ObservableProperty<STATE>(initialValue) {

    /**
     * Lets callers omit the log level, which defaults to LogLevel.NONE so no message is built or
     * logged.
     */
    constructor(stateFlow: MutableStateFlow<STATE>, initialValue: STATE): this(
        stateFlow, initialValue, LogLevel.NONE
    )
    override fun afterChange(property: KProperty<*>, oldValue: STATE, newValue: STATE) {
        val stateAndHasChange = newValue != oldValue
        val debugMessages = when (logLevel) {
            LogLevel.ALL -> oldValue.formatIndented() to newValue.javaClass.run {
                // True unless the class has a public INSTANCE field, as a Kotlin object does;
                // objects are then logged by simple name rather than by indented toString.
                fields.none { it.name == "INSTANCE" }
            }.let { isRegularClass ->
                when {
                    isRegularClass -> newValue.formatIndented()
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
        stateFlow.value = newValue
    }

    enum class LogLevel { NONE, STATE, ALL }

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
                        // Depth is not clamped here, so extra closers make it negative;
                        // appendIndent then adds no spaces for that line.
                        --depth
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
        val width = depth * 8
        // A negative depth gives a negative width, which would make padStart throw, so an empty
        // indent is used instead.
        append(if (width >= 0) "".padStart(width, ' ') else "")
    }

}
