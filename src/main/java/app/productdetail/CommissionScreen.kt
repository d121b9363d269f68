/*
 * Declares a navigation screen with two optional string arguments, "productId" and "typeName",
 * each defaulting to an empty string. Both specs are resolved and registered in the init block, in
 * field order, when the object is first accessed.
 */
package app.productdetail

import app.compose.helpers.ComposeHelpers
import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import kotlin.reflect.KClass

internal object CommissionScreen : Screen("commission") {

    @JvmField
    val productIdArgument: Arguments.NullableDefaultArgumentSpec<String>

    @JvmField
    val typeNameArgument: Arguments.NullableDefaultArgumentSpec<String>

    init {
        // Resolve the navigation argument type from the value's class
        val productIdClass: KClass<*> = String::class
        // The class is fixed to String::class, so this resolves to ArgumentType.STRING. The else
        // branch throws IllegalArgumentException naming the class, and is reached only for a class
        // outside the five listed.
        val productIdType = when (productIdClass) {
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
        // The spec takes the screen itself, the argument name, the default value and the resolved
        // type. The empty-string default matches the spec's generic type String.
        productIdArgument = AppUtils.optionalArgument(this, "productId", "", productIdType)

        val typeNameClass: KClass<*> = String::class
        val typeNameType = when (typeNameClass) {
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
        typeNameArgument = AppUtils.optionalArgument(this, "typeName", "", typeNameType)
    }
}
