package screen

import arguments.Arguments

/**
 * The values of one navigation to [screen]: each argument with its value (null = not given, the
 * destination's default applies). The route with arguments is made from it by getRouteWithArgs, and
 * the ScreenRouter sends it as a NavigationCommand.ToScreen.
 */
open class ScreenBuilder<T : Screen>(val screen: T) {

    private val values = LinkedHashMap<Arguments<*>, Any?>()

    /** The values given so far, by argument. */
    val arguments: Map<Arguments<*>, Any?>
        get() = values

    /** When true the screen that navigates here is taken off the back stack. */
    var removeCurrent: Boolean = false
        private set

    fun <V> put(argument: Arguments<V>, value: V?): ScreenBuilder<T> {
        values[argument] = value
        return this
    }

    fun <V> set(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    fun <V> setOptional(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    fun <V> setDefault(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    fun <V> setRequired(argument: Arguments<V>, value: V): ScreenBuilder<T> = put(argument, value)

    fun <V> setArgument(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    fun <V> putArgument(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    fun <V> putArg(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    fun <V> addArgument(argument: Arguments<V>, value: V?): ScreenBuilder<T> = put(argument, value)

    /** Value given for [argument], or null. */
    @Suppress("UNCHECKED_CAST")
    fun <V> get(argument: Arguments<V>): V? = values[argument] as V?

    /** Navigating to this screen closes the current one. */
    fun removeSelf(): ScreenBuilder<T> {
        removeCurrent = true
        return this
    }

    /**
     * Checks that every required argument of the screen has a value; throws IllegalStateException
     * naming the first that has none.
     */
    fun validate(): ScreenBuilder<T> {
        screen.arguments.forEach { argument ->
            if (argument is Arguments.Argument<*>) {
                check(values[argument] != null) {
                    "Обязательный аргумент ${argument.name} экрана ${screen.name} не установлен"
                }
            }
        }
        return this
    }

    fun validateArguments(): ScreenBuilder<T> = validate()

    fun build(): ScreenBuilder<T> = validate()

    fun finish(): ScreenBuilder<T> = validate()

    fun show(): ScreenBuilder<T> = validate()

    override fun toString(): String = "ScreenBuilder(${screen.name}, $values)"
}
