/*
 * Declares a navigation screen that takes one optional string argument, "key", with an
 * empty-string default. Its argument spec is built once, when the object initializes.
 */
package app.productdetail

import app.compose.helpers.ComposeHelpers
import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import kotlin.reflect.KClass

internal object AttributeErrorsScreen : Screen("attributeErrors") {

    /**
     * Exposed as a static field for Java callers. It is assigned in the init block below, so it is
     * ready as soon as the object is first touched.
     */
    @JvmField
    val keyArgument: Arguments.NullableDefaultArgumentSpec<String>

    init {
        // Resolve the navigation argument type from the value's class
        val kClass: KClass<*> = String::class
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                ComposeHelpers.concat(
                    "Объект типа ",
                    String::class.simpleName,
                    " не поддерживается в качестве аргумента."
                )
            )
        }
        keyArgument = AppUtils.optionalArgument(this, "key", "", type)
    }
}
