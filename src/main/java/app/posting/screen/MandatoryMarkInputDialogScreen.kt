/*
 * Defines the mandatory mark input dialog Screen with one required string argument, postingId,
 * registered through AppUtils.requiredArgument.
 */
package app.posting.screen

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

object MandatoryMarkInputDialogScreen : Screen("mandatoryMarkInputDialog") {

    /**
     * Private, so code outside this object cannot read the argument; its type resolves to
     * ArgumentType.STRING through the same fixed-class when used by the other screens.
     */
    private val postingIdArgument: Arguments.Argument<String> = AppUtils.requiredArgument(
        this,
        "postingId",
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
