/*
 * Defines the "editMediaHint" screen with two optional navigation arguments: a Boolean isVideo
 * that defaults to false and a String screenTypeName. Both map their fixed Kotlin class to an
 * ArgumentType through the same when pattern.
 */
package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object EditMediaHintScreen : app.navigation.screen.Screen("editMediaHint") {
    // Navigation argument type for the value's Kotlin class
    val isVideoArgument: arguments.Arguments.NullableDefaultArgumentSpec<Boolean> =
        AppUtils.optionalArgument(this, "isVideo", false, when (val type: KClass<*> = Boolean::class) {
            // For isVideo, Boolean::class misses Int, Long and Float and matches the fourth
            // branch, giving ArgumentType.BOOLEAN, with false as the default.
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
     * screenTypeName falls through to the fifth branch and is typed STRING.
     */
    val screenTypeNameArgument: arguments.Arguments.NullableDefaultArgumentSpec<String> =
        AppUtils.optionalArgument(this, "screenTypeName", "", when (val type: KClass<*> = String::class) {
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
