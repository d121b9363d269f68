/*
 * Declares the new-issue screen with five required string arguments: topic name, subtopic name,
 * topic id, subtopic id and component id. Each is built by AppUtils.requiredArgument from the
 * screen, a key and an ArgumentType chosen by a when over String::class. The five when blocks are
 * identical, so all five arguments get the same type. They are created in declaration order when
 * the object is first accessed.
 */
package app.messenger.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import arguments.Arguments
import screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * The screen registers no deep link, so the five typed arguments are its only setup.
 */
object MessengerNewIssueScreen : Screen("messengerNewIssueScreen") {

    // Тип аргумента определяется по его классу
    val topicNameArg: Arguments.Typed<String> = AppUtils.requiredArgument(
        this,
        "topicName",
        when (String::class) {
            // The when tests String::class against each KClass in turn, and Int, Long, Float and
            // Boolean do not match, so selection reaches the STRING branch.
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            // This is the branch taken, so topicNameArg is typed STRING. If the generic type were
            // changed to Int, the subject String::class would have to change too for INT to be
            // chosen.
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 ${String::class.simpleName} \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
    )
    /**
     * The type is chosen the same way as for topicName and resolves to STRING, under the key
     * subTopicName.
     */
    val subTopicNameArg: Arguments.Typed<String> = AppUtils.requiredArgument(
        this,
        "subTopicName",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 ${String::class.simpleName} \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
    )
    /**
     * The type is chosen the same way and resolves to STRING, under the key topicId.
     */
    val topicIdArg: Arguments.Typed<String> = AppUtils.requiredArgument(
        this,
        "topicId",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 ${String::class.simpleName} \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
    )
    /**
     * The key is subtopicId with a lowercase t, unlike subTopicName above. Keys are compared as
     * exact strings, so callers must use this casing. The type resolves to STRING.
     */
    val subtopicIdArg: Arguments.Typed<String> = AppUtils.requiredArgument(
        this,
        "subtopicId",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 ${String::class.simpleName} \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
    )
    /**
     * The type is chosen the same way and resolves to STRING, under the key componentId.
     */
    val componentIdArg: Arguments.Typed<String> = AppUtils.requiredArgument(
        this,
        "componentId",
        when (String::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 ${String::class.simpleName} \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
            )
        }
    )
}
