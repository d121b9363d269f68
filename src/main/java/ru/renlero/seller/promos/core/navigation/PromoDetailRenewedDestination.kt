/*
 * Declares the promo detail route, with a required Int id and an optional Boolean isParticipating.
 */
package ru.renlero.seller.promos.core.navigation

import arguments.Arguments
import base.Screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object PromoDetailRenewedDestination : Screen("promoDetailRenewed") {
    /**
     * A required argument under the key id. Its when over Int::class resolves to ArgumentType.INT.
     */
    val idArg: Arguments.Argument<Int> = AppUtils.requiredArgument(
        this,
        "id",
        when (Int::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${Int::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    )
    /**
     * Built by AppUtils.optionalArgument with false passed as the default value. It gets its
     * Boolean type through the BOOLEAN branch below.
     */
    val isParticipatingArg: Arguments.NullableDefaultArgumentSpec<Boolean> = AppUtils.optionalArgument(
        this,
        "isParticipating",
        false,
        when (Boolean::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            // The subject Boolean::class lands here, so the argument type is BOOLEAN.
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${Boolean::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    )
}
