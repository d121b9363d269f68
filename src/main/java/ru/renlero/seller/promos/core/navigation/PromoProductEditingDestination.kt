/*
 * Declares the product-editing route, with one required String argument, promoProductParametersId.
 */
package ru.renlero.seller.promos.core.navigation

import arguments.Arguments
import base.Screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object PromoProductEditingDestination : Screen("promoProductEditing") {
    /**
     * Built from this screen, the key promoProductParametersId and a type. The when over
     * String::class resolves to ArgumentType.STRING, so the else branch is never reached.
     */
    val promoProductParametersIdArg: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "promoProductParametersId",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            // This is the branch taken for String.
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    )
}
