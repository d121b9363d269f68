package arguments

import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * A navigation argument of a [screen.Screen]: its name (also the key in the destination's Bundle and in the
 * route template) and its [ArgumentType]. The kinds below differ in how a missing value is treated:
 * [Argument] must be set, [DefaultValueArgumentSpec] falls back to its default, [NullableDefaultArgumentSpec]
 * is nullable and falls back to its (possibly null) default.
 */
sealed class Arguments<T>(
    val name: String,
    val type: ArgumentType,
) {
    /** The Bundle key the value travels under; the same as [name]. */
    val key: String
        get() = name

    /** A required argument. */
    open class Argument<T>(name: String, type: ArgumentType) : Arguments<T>(name, type)

    /** A required argument that is named by its type (the same kind as [Argument]). */
    open class Typed<T>(name: String, type: ArgumentType) : Argument<T>(name, type)

    /** A required argument (the same kind as [Argument]). */
    open class Required<T>(name: String, type: ArgumentType) : Typed<T>(name, type)

    /** An optional argument with a non-null default. */
    open class DefaultValueArgumentSpec<T>(
        name: String,
        type: ArgumentType,
        val defaultValue: T,
    ) : Arguments<T>(name, type)

    /** An optional argument with a default (the same kind as [DefaultValueArgumentSpec]). */
    open class WithDefault<T>(name: String, type: ArgumentType, defaultValue: T) :
        DefaultValueArgumentSpec<T>(name, type, defaultValue)

    /** An optional, nullable argument. */
    open class NullableDefaultArgumentSpec<T>(
        name: String,
        type: ArgumentType,
        val defaultValue: T?,
    ) : Arguments<T>(name, type)

    /** A nullable string-like argument known only by its name (the same kind as [NullableDefaultArgumentSpec]). */
    open class Named<T>(name: String, type: ArgumentType, defaultValue: T?) :
        NullableDefaultArgumentSpec<T>(name, type, defaultValue)

    /** A nullable argument with a default (the same kind as [NullableDefaultArgumentSpec]). */
    open class DefaultValue<T>(name: String, type: ArgumentType, defaultValue: T?) :
        Named<T>(name, type, defaultValue)

    override fun toString(): String = "Argument($name: $type)"

    companion object {
        /** The argument type of the Kotlin class [T]; only the five navigation types are accepted. */
        inline fun <reified T : Any> typeOf(): ArgumentType = when (T::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    }
}
