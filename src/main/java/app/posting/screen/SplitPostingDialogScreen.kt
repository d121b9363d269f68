/*
 * Declares the split posting dialog destination, named "splitPostingDialog", with one required
 * String argument under the key "splitMode".
 */
package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import arguments.Arguments
import navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object SplitPostingDialogScreen : Screen("splitPostingDialog") {
    /**
     * The type is resolved from String::class as in the scanner detail screen, which gives
     * ArgumentType.STRING. An unsupported class would throw during object initialization.
     */
    val splitModeArg: Arguments.Argument<String> = run {
        val kClass: KClass<*> = String::class
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
        AppUtils.requiredArgument(this, "splitMode", type)
    }
}
