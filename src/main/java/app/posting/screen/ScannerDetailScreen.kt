/*
 * Declares the scanner detail destination under the route name "scannerDetail", with four required
 * arguments: a String posting id and three Int values for message, background color and text
 * color. Each argument property resolves an ArgumentType from a fixed Kotlin class. It then passes
 * the object itself, its key and that type to AppUtils.requiredArgument. The properties are built
 * in declaration order when the object is first used.
 */
package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import arguments.Arguments
import navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object ScannerDetailScreen : Screen("scannerDetail") {

    /**
     * The when compares the fixed String::class against the supported classes, so this branch
     * yields ArgumentType.STRING. An unlisted class would throw IllegalArgumentException during
     * object initialization, and the whole screen would become unusable.
     */
    val postingIdArg: Arguments.Argument<String> = run {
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
        // Inside run, this is the ScannerDetailScreen object, so the argument is created for this
        // screen under the key "postingId".
        AppUtils.requiredArgument(this, "postingId", type)
    }
    /**
     * Same pattern as postingIdArg, except that the class checked is java.lang.Integer and the key
     * is "message".
     */
    val messageArg: Arguments.Argument<Int> = run {
        val kClass: KClass<*> = java.lang.Integer::class
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${java.lang.Integer::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
        AppUtils.requiredArgument(this, "message", type)
    }
    /**
     * Built like messageArg; only the key, "backgroundColor", differs.
     */
    val backgroundColorArg: Arguments.Argument<Int> = run {
        val kClass: KClass<*> = java.lang.Integer::class
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${java.lang.Integer::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
        AppUtils.requiredArgument(this, "backgroundColor", type)
    }
    /**
     * Built like messageArg, with the key "textColor".
     */
    val textColorArg: Arguments.Argument<Int> = run {
        val kClass: KClass<*> = java.lang.Integer::class
        val type = when (kClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа ${java.lang.Integer::class.simpleName} не поддерживается в качестве аргумента."
            )
        }
        AppUtils.requiredArgument(this, "textColor", type)
    }
}
