/*
 * Declares the supply details screen with one required String argument, parentOrderId. Its init
 * block maps the argument's Kotlin class to an ArgumentType, then passes that type, the screen and
 * the name to AppUtils.requiredArgument and stores the result.
 */
package supplies.navigation

import kotlin.reflect.KClass
import arguments.Arguments.Argument
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object SupplyDetailsScreen : Screen("supplyDetailsScreen") {

    val parentOrderIdArgument: Argument<String>

    init {
        // Only primitive and string values can be passed as screen arguments
        val valueClass: KClass<*> = String::class
        // Because valueClass is fixed to String::class, the STRING branch is taken; any class
        // other than the five listed throws IllegalArgumentException with its simple name.
        val argumentType = when (valueClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 " +
                    valueClass.simpleName +
                    " \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
        // parentOrderIdArgument has no initializer, so this single assignment during object init
        // is what sets it.
        parentOrderIdArgument = AppUtils.requiredArgument(this, "parentOrderId", argumentType)
    }
}
