/*
 * Defines the SoldaRen Screen with one required argument, postingNumber, registered through
 * AppUtils.requiredArgument with this screen as owner.
 */
package app.posting.screen

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

object SoldaRenScreen : Screen("soldaRen") {

    val postingNumberArgument: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "postingNumber",
        run {
            // With the class fixed to String::class, the when always picks ArgumentType.STRING;
            // the throwing branch applies only if this class is changed to an unmapped one.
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
