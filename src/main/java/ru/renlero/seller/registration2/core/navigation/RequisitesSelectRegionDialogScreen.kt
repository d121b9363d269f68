/*
 * Declares the region picker screen, built the same way as RequisitesSelectCityDialogScreen. It
 * holds a "region" string with a default from AppUtils.argument and a required "isLegal" Boolean
 * typed in init.
 */
package ru.renlero.seller.registration2.core.navigation

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

object RequisitesSelectRegionDialogScreen : Screen("requisitesSelectRegionDialog") {
    val regionArg: Arguments.DefaultValue<String> = AppUtils.argument(this, "region")
    /**
     * Assigned only in the init block, after regionArg's initializer has run, because Kotlin
     * initializes in declaration order.
     */
    val isLegalArg: Arguments.Typed<Boolean>

    init {
        // Maps the Kotlin type of the argument to its navigation argument type
        val kClass: KClass<*> = Boolean::class
        // Here kClass is Boolean::class, so the match picks ArgumentType.BOOLEAN, which
        // requiredArgument then receives with the "isLegal" key.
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
