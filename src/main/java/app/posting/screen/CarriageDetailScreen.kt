/*
 * Defines the carriage detail Screen with two required string arguments, methodId and
 * departureDate. Each is registered through AppUtils.requiredArgument with the screen itself as
 * owner. Each argument's ArgumentType comes from a when over a KClass fixed to String::class, so
 * both resolve to ArgumentType.STRING when the object initializes.
 */
package app.posting.screen

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

object CarriageDetailScreen : Screen("carriageDetail") {
    // The argument type is resolved from the Kotlin class of the argument value
    val methodIdArgument: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "methodId",
        run {
            // The class is fixed here, so this line alone decides the branch taken below; for
            // example, Long::class would give ArgumentType.LONG, and the Argument type would then
            // need to match.
            val argumentClass: KClass<*> = String::class
            // Branches compare KClass values in order; only these five classes are mapped, and any
            // other class throws IllegalArgumentException during object initialization.
            when (argumentClass) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${String::class.qualifiedName} не поддерживается в качестве аргумента."
                )
            }
        },
    )
    /**
     * Built the same way as methodIdArgument, so it also resolves to ArgumentType.STRING; Kotlin
     * initializes both fields in declaration order on first access to the object.
     */
    val departureDateArgument: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "departureDate",
        run {
            val argumentClass: KClass<*> = String::class
            when (argumentClass) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${String::class.qualifiedName} не поддерживается в качестве аргумента."
                )
            }
        },
    )
}
