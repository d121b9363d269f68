/*
 * Defines the "editFailedBarcodes" screen with four optional String navigation arguments:
 * productId, offerId, productName and fbsSku. Each is made through AppUtils.optionalArgument with
 * the same default value. Each also uses a when that maps the fixed String class to
 * ArgumentType.STRING. No builder function is declared in this object.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object EditFailedBarcodesScreen : app.navigation.screen.Screen("editFailedBarcodes") {
    // Navigation argument type for the value's Kotlin class
    val productIdArgument: arguments.Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productId", "", when (val type: KClass<*> = String::class) {
            // Worked case: type is String::class, so Int, Long, Float and Boolean all miss and the
            // fifth branch returns STRING. The else throw, whose message names the unsupported
            // class, is reached only for a class outside these five.
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
            )
        })
    /**
     * offerId is declared exactly like productId. Changing its Kotlin class here would change the
     * when result, and a class outside the five listed would throw while the object initialises.
     */
    val offerIdArgument: arguments.Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "offerId", "", when (val type: KClass<*> = String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
            )
        })
    /**
     * productName follows the same optional String pattern and resolves to STRING.
     */
    val productNameArgument: arguments.Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "productName", "", when (val type: KClass<*> = String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
            )
        })
    /**
     * fbsSku is declared last; property initialisers run in source order, so its optionalArgument
     * call runs after the other three.
     */
    val fbsSkuArgument: arguments.Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "fbsSku", "", when (val type: KClass<*> = String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${type.simpleName} не поддерживается в качестве аргумента."
            )
        })
}
