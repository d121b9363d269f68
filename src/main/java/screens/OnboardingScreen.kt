/*
 * Declares a screen object with one required String argument. The argument is built once, while
 * the object initializes.
 */
package screens

import arguments.Arguments
import app.navigation.screen.Screen
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object OnboardingScreen : Screen("onboardingScreen") {
    @JvmField
    val typeNameArgument: Arguments.Argument<String>

    init {
        // valueClass is fixed to String::class, so the when below resolves to ArgumentType.STRING.
        // The other branches map the remaining listed Kotlin types.
        val valueClass: KClass<*> = String::class
        val type = when (valueClass) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 " + String::class.simpleName +
                    " \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
        // The argument is built by requiredArgument from this screen, the key onboardingTypeName
        // and the resolved type.
        typeNameArgument = AppUtils.requiredArgument(this, "onboardingTypeName", type)
    }
}
