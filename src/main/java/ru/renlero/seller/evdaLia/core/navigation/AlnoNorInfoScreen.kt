/*
 * Defines the campaign info screen's route with three required arguments: id and name as strings,
 * and afterCreation as a boolean. Each argument's type tag is picked by matching a Kotlin class
 * against the supported primitive classes. buildRoute puts all three values into a ScreenBuilder
 * for this screen before calling build().
 */
package ru.renlero.seller.evdaLia.core.navigation

import com.google.android.gms.internal.mlkit_vision_barcode.requiredArgument
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder

/**
 * Рекламные кампании. Информация о рекламной кампании.
 */
object AlnoNorInfoScreen : Screen("alnoNorInfoScreen") {
    /**
     * With argumentClass fixed to String::class, the when below resolves to ArgumentType.STRING,
     * so id is declared as a required string argument.
     */
    val idArgument = requiredArgument<String>(
        "id",
        run {
            val argumentClass: KClass<*> = String::class
            // A class outside the five listed ones would reach the else branch and throw
            // IllegalArgumentException while this object is initialised.
            when (argumentClass) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
                )
            }
        },
    )
    /**
     * Resolves to ArgumentType.STRING the same way as idArgument.
     */
    val nameArgument = requiredArgument<String>(
        "name",
        run {
            val argumentClass: KClass<*> = String::class
            when (argumentClass) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
                )
            }
        },
    )
    /**
     * Here argumentClass is Boolean::class, so the match lands on ArgumentType.BOOLEAN.
     */
    val afterCreationArgument = requiredArgument<Boolean>(
        "afterCreation",
        run {
            val argumentClass: KClass<*> = Boolean::class
            when (argumentClass) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${Boolean::class.simpleName} не поддерживается в качестве аргумента."
                )
            }
        },
    )
    /**
     * apply returns the ScreenBuilder itself, after build() has run on it.
     */
    fun buildRoute(
        id: String,
        name: String,
        afterCreation: Boolean,
    ) = ScreenBuilder(this).apply {
        // All three required arguments get a value before build() is called.
        put(idArgument, id)
        put(nameArgument, name)
        put(afterCreationArgument, afterCreation)
        build()
    }
}
