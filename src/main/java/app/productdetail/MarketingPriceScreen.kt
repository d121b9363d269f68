/*
 * Declares a navigation screen with one optional Boolean argument, "isMarketingPrice", defaulting
 * to false. Its spec is resolved and registered when the object initializes.
 */
package app.productdetail

import app.compose.helpers.ComposeHelpers
import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import kotlin.reflect.KClass

object MarketingPriceScreen : Screen("marketingPriceScreen") {

    /**
     * Exposed as a static field for Java callers and set once in init.
     */
    @JvmField
    val isMarketingPriceArgument: Arguments.NullableDefaultArgumentSpec<Boolean>

    init {
        // Resolve the navigation argument type from the value's class
        val kClass: KClass<*> = Boolean::class
        // With the class fixed to Boolean::class, this picks ArgumentType.BOOLEAN. A class outside
        // the five listed would throw IllegalArgumentException during initialization.
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                ComposeHelpers.concat(
                    "Объект типа ",
                    Boolean::class.simpleName,
                    " не поддерживается в качестве аргумента."
                )
            )
        }
        isMarketingPriceArgument = AppUtils.optionalArgument(this, "isMarketingPrice", false, type)
    }
}
