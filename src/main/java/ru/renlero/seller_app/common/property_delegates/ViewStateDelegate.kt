/*
 * Provides a property delegate that holds a screen state and publishes it to a `MutableLiveData`
 * whenever an assignment changes it by `equals`. Kotlin's `ObservableProperty` invokes
 * `afterChange` after each write. That hook first logs the transition at the configured level,
 * then pushes the new value only when it differs. `prettyPrint` reformats a state's `toString`
 * output into indented lines for the detailed log level.
 */
package ru.renlero.seller_app.common.property_delegates

import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

open class ViewStateDelegate<STATE : Any>(
    private val liveData: MutableLiveData<STATE>,
    initialValue: STATE,
    private val logLevel: LogLevel = LogLevel.NONE
) : ObservableProperty<STATE>(initialValue) {

    /**
     * Opens a new line with an 8-space indent step after each opening bracket and after each
     * comma, and closes brackets on their own line. For example, `A(x=1, y=[2, 3])` becomes `A(`,
     * `x=1,` and `y=[` at indent 8, then `2,` and `3` at indent 16, `]` at 8 and `)` at 0.
     */
    private fun Any.prettyPrint(): String {
        var indentLevel = 0
        val indentWidth = 8
        val text = toString()
        val sb = StringBuilder(text.length)
        var index = 0
        while (index < text.length) {
            val c = text[index]
            val isEndOfLine = c == ')' || c == ']' || c == '}'
            val isStartOfLine = c == '(' || c == '[' || c == '{'
            if (isStartOfLine) {
                indentLevel++
                sb.append(c).append('\n').append("".padStart(indentLevel * indentWidth, ' '))
            } else if (isEndOfLine) {
                // Unbalanced closing brackets keep the indent at zero instead of going negative.
                if (indentLevel > 0) indentLevel--
                sb.append('\n').append("".padStart(indentLevel * indentWidth, ' ')).append(c)
            } else {
                sb.append(c)
                if (c == ',') {
                    sb.append('\n').append("".padStart(indentLevel * indentWidth, ' '))
                    // Skip the space that follows a comma
                    val wasSpace = text.getOrElse(index + 1) { c } == ' '
                    if (wasSpace) index++
                }
            }
            index++
        }
        return sb.toString()
    }

    private fun logTransition(fromState: STATE, toState: STATE, wasDiff: Boolean) {
        var from: Any? = null
        val to = when (logLevel) {
            // With `NONE` the function returns here, so nothing is formatted or logged.
            LogLevel.NONE -> return
            LogLevel.STATE -> {
                from = fromState::class.java.simpleName
                toState::class.java.simpleName
            }
            LogLevel.ALL -> {
                //Single class data can be printed in one line
                if (toState::class.java.fields.any { it.name == "INSTANCE" }) {
                    from = fromState.prettyPrint()
                    toState::class.java.simpleName
                } else {
                    from = fromState.prettyPrint()
                    toState.prettyPrint()
                }
            }
        }

        // An unchanged state logs only the source state.
        val logText = if (wasDiff) {
            "\u25b6\ufe0f State transition:\n\n$from\n\u2b07\ufe0f\n$to"
        } else {
            "\u23f8\ufe0f State didn't changed:\n\n$from"
        }

        val logger = jk.AppLog.logger
        logger.tag("ViewStateDelegate")
        logger.debug(logText)
    }

    /**
     * Logging runs for every assignment, including ones that leave the state equal.
     */
    override fun afterChange(property: KProperty<*>, oldValue: STATE, newValue: STATE) {
        val isDiff = newValue != oldValue

        logTransition(oldValue, newValue, isDiff)

        if (isDiff) {
            // `setValue` has to run on the main thread, so writes to the delegated property must
            // happen there when the value changes.
            liveData.setValue(newValue)
        }
    }

    enum class LogLevel {
        // No logging
        NONE,

        // Log only the class names of the states
        STATE,

        // log state transitions + argument change details
        ALL
    }
}
