/*
 * Declares the route for the screen that adds products to a promo. It takes four required
 * arguments: promo id, title, type name and a stock flag. AppUtils.requiredArgument builds each
 * argument from this screen, a key and an ArgumentType. The type comes from a when over a fixed
 * class literal, so the matching branch is known ahead of time. For these four types the throwing
 * else branch is never reached.
 */
package ru.renlero.seller.promos.core.navigation

import arguments.Arguments
import base.Screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * The route name addPromoList identifies this screen. The argument fields below are created once,
 * when the object is first accessed.
 */
object AddPromoListDestination : Screen("addPromoList") {

    /**
     * Аргумент идентификатор акции (промо).
     */
    val promoIdArg: Arguments.Argument<Int> = AppUtils.requiredArgument(
        this,
        "promoId",
        when (Int::class) {
            // The when subject is Int::class, so this branch matches and promoIdArg gets
            // ArgumentType.INT.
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
     * Аргумент обозначающий заголовок акции (промо).
     */
    val promoTitleArg: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "promoTitle",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            // The subject String::class matches here, so promoTitleArg gets ArgumentType.STRING.
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    )

    /**
     * Аргумент обозначающий тип акции (промо).
     */
    val promoTypeNameArg: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "promoTypeName",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            // The same String match gives promoTypeNameArg ArgumentType.STRING.
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    )

    /**
     * Аргумент, обозначающий необходимость наличия остатков товара.
     */
    val isStockRequiredArg: Arguments.Argument<Boolean> = AppUtils.requiredArgument(
        this,
        "isStockRequired",
        when (Boolean::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            // The subject Boolean::class matches here, so isStockRequiredArg gets
            // ArgumentType.BOOLEAN.
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${Boolean::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
    )
}
