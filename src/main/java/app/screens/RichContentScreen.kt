/*
 * Declares the richContent screen with one optional string argument. It has no createRoute, so
 * callers must set richContentArgument on a ScreenBuilder themselves.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object RichContentScreen : Screen("richContent") {
    val richContentArgument: Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "richContent", "", argumentType<String>())

    // Maps the argument's value type to the navigation argument type.
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        // argumentType<String>() reaches the String branch and returns STRING. Only these five
        // classes are accepted.
        Int::class -> ArgumentType.INT
        Long::class -> ArgumentType.LONG
        Float::class -> ArgumentType.FLOAT
        Boolean::class -> ArgumentType.BOOLEAN
        String::class -> ArgumentType.STRING
        else -> throw IllegalArgumentException(
            "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
        )
    }
}
