/*
 * Defines the chat image detail route with four required string arguments and a builder that fills
 * them from the caller's values. On first access, each argument's type is resolved through
 * argumentType before the route can be built.
 */
package app.navigation.routes

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.base.Screen
import navigation.base.ScreenBuilder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object ChatImageDetailScreen : Screen("chatImageDetail") {

    /**
     * All four arguments are declared as String, so argumentType resolves each to STRING. A type
     * missing from the when would throw while this object is first initialized.
     */
    val urlArg = AppUtils.requiredArgument<String>(this, "url", argumentType<String>())
    val messageTextArg = AppUtils.requiredArgument<String>(this, "messageText", argumentType<String>())
    val sellerNameArg = AppUtils.requiredArgument<String>(this, "sellerName", argumentType<String>())
    val dateArg = AppUtils.requiredArgument<String>(this, "date", argumentType<String>())

    /**
     * Each value is set against its matching argument object. The builder itself is returned,
     * because apply hands back its receiver.
     */
    fun buildRoute(
        imageUrl: String,
        messageText: String,
        sellerName: String?,
        date: String?
    ): ScreenBuilder<ChatImageDetailScreen> =
        ScreenBuilder(this).apply {
            set(urlArg, imageUrl)
            set(messageTextArg, messageText)
            set(sellerNameArg, sellerName)
            set(dateArg, date)
            build()
        }

    // Maps the argument's class to a supported navigation argument type
    private inline fun <reified T : Any> argumentType(): ArgumentType =
        when (T::class) {
            Int::class -> ArgumentType.INT
            Long::class -> ArgumentType.LONG
            Float::class -> ArgumentType.FLOAT
            Boolean::class -> ArgumentType.BOOLEAN
            String::class -> ArgumentType.STRING
            else -> throw IllegalArgumentException(
                "Объект типа " + T::class.simpleName + " не поддерживается в качестве аргумента."
            )
        }
}
