/*
 * Declares the chat screen with seven named string arguments, each created through
 * AppUtils.argument with this screen and a key, plus one deep-link pattern.
 */
package app.messenger.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers

import arguments.Arguments
import screen.Screen

object MessengerChatScreen : Screen("messengerChatScreen") {
    private const val DEEPLINK_PREFIX = "app://messenger/"

    val deeplinkArg: Arguments.Named<String> = AppUtils.argument(this, "deeplink")
    val chatIdArg: Arguments.Named<String> = AppUtils.argument(this, "chatId")
    val firstUnreadMsgIdArg: Arguments.Named<String> = AppUtils.argument(this, "firstUnreadMsgId")
    val idArg: Arguments.Named<String> = AppUtils.argument(this, "id")
    val dialogTypeArg: Arguments.Named<String> = AppUtils.argument(this, "dialogType")
    val dialogTitleArg: Arguments.Named<String> = AppUtils.argument(this, "dialogTitle")
    val dialogStateArg: Arguments.Named<String> = AppUtils.argument(this, "dialogState")

    /**
     * Property initializers run before this block in declaration order, so all seven arguments
     * exist before the deep link is registered.
     */
    init {
        CommonHelpers.registerDeepLink(this, "$DEEPLINK_PREFIX?id={id}")
    }
}
