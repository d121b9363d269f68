package app.posting.screen

import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/** Navigation type for an argument of class [T]; only primitives and strings are supported. */
internal inline fun <reified T : Any> argumentTypeOf(): ArgumentType = when (T::class) {
    // Matching is by exact class, so any other type, such as Double or a list, throws when the
    // call runs.
    Int::class -> ArgumentType.INT
    Long::class -> ArgumentType.LONG
    Float::class -> ArgumentType.FLOAT
    Boolean::class -> ArgumentType.BOOLEAN
    String::class -> ArgumentType.STRING
    else -> throw IllegalArgumentException(
        "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
    )
}
