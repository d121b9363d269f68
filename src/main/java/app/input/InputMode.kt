package app.input

/**
 * Класс обозначения типа устройства ввода (touch - сенсорный или keyboard - управление с клавиатыры)
 */
@JvmInline
value class InputMode internal constructor(val value: Int) {

    /**
     * Only 1 and 2 have names; any other value prints as Error.
     */
    override fun toString(): String = when (value) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}
