/*
 * Defines the "barcodePrinting" screen with two navigation arguments: an optional String barcode
 * and a required Long sku. Each argument gets its navigation type from a when over a fixed Kotlin
 * class, so the branch taken is always the same. The throwing else branch is reached only if that
 * class is changed to one outside the five listed.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object BarcodePrintingScreen : app.navigation.screen.Screen("barcodePrinting") {

    /**
     * Built through optionalArgument with a default value, unlike sku below, which is required and
     * passes none.
     */
    val barcodeArgument: arguments.Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(
            this,
            "barcode",
            "",
            // Navigation argument type for the value's Kotlin class
            when (val type: KClass<*> = String::class) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                // String::class misses the first four branches and lands here, so barcode is typed
                // STRING.
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
                )
            }
        )

    /**
     * Long::class matches the second branch, so sku is typed LONG.
     */
    val skuArgument: arguments.Arguments.Argument<Long> =
        AppUtils.requiredArgument(
            this,
            "sku",
            when (val type: KClass<*> = Long::class) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
                )
            }
        )
}
