/*
 * Describes the question detail destination with a required Int questionId argument, an optional
 * String questionStatus that has a default, and a deep link that fills questionId. Both fields are
 * assigned in init before the deep link is registered.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screens.Screen

internal object QuestionDetailScreen : Screen("questionDetail") {
    /**
     * Both fields are vals without initializers, so each must be assigned exactly once in init.
     */
    val questionIdArgument: Arguments.Required<Int>
    val questionStatusArgument: Arguments.NullableDefaultArgumentSpec<String>

    init {
        // The argument type is resolved from the Kotlin class of the value
        val questionIdType = when (Int::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException("Объект типа " + Int::class.simpleName + " не поддерживается в качестве аргумента.")
        }
        questionIdArgument = AppUtils.requiredArgument(this, "questionId", questionIdType)

        val questionStatusType = when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException("Объект типа " + String::class.simpleName + " не поддерживается в качестве аргумента.")
        }
        // Registered as optional with a default value, so the screen can be opened with only
        // questionId.
        questionStatusArgument = AppUtils.optionalArgument(this, "questionStatus", "", questionStatusType)

        // The {questionId} placeholder must match the name registered for questionIdArgument for
        // the link value to fill it.
        CommonHelpers.registerDeepLink(this, "app://question?id={questionId}")
    }
}
