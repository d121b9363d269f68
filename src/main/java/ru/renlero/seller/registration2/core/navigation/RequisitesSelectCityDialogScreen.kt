/*
 * Declares the city picker screen with a "city" string, built by AppUtils.argument as a
 * DefaultValue, and a required "isLegal" Boolean. The init block resolves the Boolean's argument
 * type before requiredArgument builds isLegalArg.
 */
package ru.renlero.seller.registration2.core.navigation

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

object RequisitesSelectCityDialogScreen : Screen("requisitesSelectCityDialog") {
    val cityArg: Arguments.DefaultValue<String> = AppUtils.argument(this, "city")
    /**
     * This property has no initializer, so the init block must assign it, or Kotlin rejects the
     * object.
     */
    val isLegalArg: Arguments.Typed<Boolean>

    init {
        // Maps the Kotlin type of the argument to its navigation argument type
        val kClass: KClass<*> = Boolean::class
        // With kClass fixed to Boolean::class, this resolves to ArgumentType.BOOLEAN and the
        // throwing else branch is not reached.
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${Boolean::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
        isLegalArg = AppUtils.requiredArgument(this, "isLegal", type)
    }
}
