/*
 * Describes the review detail destination with a required String uuid argument and a deep link
 * that supplies it. Unlike the other screens in this package, the object is public.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screens.Screen

object ReviewDetailScreen : Screen("reviewDetail") {
    val uuidArgument: Arguments.Required<String>

    init {
        // The argument type is resolved from the Kotlin class of the value
        val uuidType = when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException("Объект типа " + String::class.simpleName + " не поддерживается в качестве аргумента.")
        }
        uuidArgument = AppUtils.requiredArgument(this, "uuid", uuidType)

        // The {uuid} placeholder must stay identical to the "uuid" name given to uuidArgument.
        CommonHelpers.registerDeepLink(this, "app://review?uuid={uuid}")
    }
}
