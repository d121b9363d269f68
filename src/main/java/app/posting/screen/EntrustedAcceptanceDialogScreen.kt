/*
 * Defines the entrusted acceptance dialog Screen with one required argument, analyticsScreenName,
 * registered through AppUtils.requiredArgument with this screen as owner.
 */
package app.posting.screen

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

object EntrustedAcceptanceDialogScreen :
    Screen("entrustedAcceptanceDialog") {

    val analyticsScreenNameArgument: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "analyticsScreenName",
        run {
            // The when compares this fixed String::class against the supported classes, so the
            // argument type resolves to ArgumentType.STRING; an unsupported class would throw
            // IllegalArgumentException while the object initializes.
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
