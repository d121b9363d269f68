/*
 * Declares the brand chooser dialog's route with one required string argument,
 * analyticsScreenName, whose type tag is matched from String::class.
 */
package ru.renlero.seller.evdaLia.core.navigation

import com.google.android.gms.internal.mlkit_vision_barcode.requiredArgument
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

/**
 * Диалог выбора брендов
 */
object BrandsDialogScreen : Screen("brandsDialog") {
    /**
     * Because the argument is required, every navigation to this dialog must supply the screen
     * name; the match picks ArgumentType.STRING.
     */
    val analyticsScreenNameArgument = requiredArgument<String>(
        "analyticsScreenName",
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
}
