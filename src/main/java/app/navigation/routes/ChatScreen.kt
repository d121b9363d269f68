/*
 * Defines the chat route with seven optional string arguments, which can be reached through a
 * builder or a registered deep link.
 */
package app.navigation.routes

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.sync.CommonHelpers
import navigation.base.Screen
import navigation.base.ScreenBuilder

object ChatScreen : Screen("chatScreen") {

    /**
     * These arguments are optional, so a route stays valid when any of them is left out.
     */
    val dialogIdArg = AppUtils.argument<String>(this, "dialogId")
    val dialogTypeArg = AppUtils.argument<String>(this, "dialogType")
    val dialogTitleArg = AppUtils.argument<String>(this, "dialogTitle")
    val dialogStateArg = AppUtils.argument<String>(this, "dialogState")
    val topicIdArg = AppUtils.argument<String>(this, "topicId")
    val subtopicIdArg = AppUtils.argument<String>(this, "subtopicId")
    val componentIdArg = AppUtils.argument<String>(this, "componentId")

    init {
        // The placeholders name four of the seven arguments, so a deep link can fill only the
        // dialog's id, state, title and type. The topic, subtopic and component ids are set only
        // through buildRoute.
        CommonHelpers.registerDeepLink(this, "app://chat?id={dialogId}&state={dialogState}&title={dialogTitle}&type={dialogType}")
    }

    /**
     * Every parameter defaults to null, so callers pass only the values they have.
     */
    fun buildRoute(
        dialogId: String? = null,
        dialogType: String? = null,
        dialogTitle: String? = null,
        dialogState: String? = null,
        topicId: String? = null,
        subtopicId: String? = null,
        componentId: String? = null
    ): ScreenBuilder<ChatScreen> =
        ScreenBuilder(this).apply {
            setOptional(dialogIdArg, dialogId)
            setOptional(dialogTypeArg, dialogType)
            setOptional(dialogTitleArg, dialogTitle)
            setOptional(dialogStateArg, dialogState)
            setOptional(topicIdArg, topicId)
            setOptional(subtopicIdArg, subtopicId)
            setOptional(componentIdArg, componentId)
            build()
        }
}
