/*
 * Turns media hint actions into state, navigation and analytics. OnArgsTaken must come first,
 * because it fills the late-set args and screenType and copies the validation attributes held by
 * the shared MediaView into the state. logScreen and the requirements click read what that action
 * stored. Closing goes to ScreenRouter, and the requirements link goes to ExternalRouter.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.common.ModerationConstants
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.editCreate.media.presentation.model.EditRichContentScreenType
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.screens.EditMediaHintScreen
import app.editcreate.MediaView
import analytics2.AnalyticsApi

class EditMediaHintViewModel(
    private val screenRouter: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val viewStateHolder: MediaView,
) : FlowViewModel<EditMediaHintViewState, EditMediaHintAction>(EditMediaHintViewState()) {

    override val screenName: String = "create_v1_media_hint_content"

    private var args by LateInitProperty<NavArgs<EditMediaHintScreen>>("Аргументы не переданы")

    private var screenType by LateInitProperty<EditRichContentScreenType>("Аргументы не переданы")

    override fun logScreen() {
        // Product copying reports the screen with the moderation parameters
        if (screenType == EditRichContentScreenType.COPY_PRODUCT) {
            // A new HashMap copy of the default parameters is passed on each call.
            AnalyticsApi.DEFAULT.logEvent(screenName, HashMap<String?, Any?>(ModerationConstants.defaultParams))
        } else {
            super.logScreen()
        }
    }

    override fun onAction(action: EditMediaHintAction) {
        when (action) {
            is EditMediaHintAction.OnArgsTaken -> {
                args = action.args
                // valueOf needs the argument to match a constant name exactly, and any other
                // string throws IllegalArgumentException.
                screenType = EditRichContentScreenType.valueOf(
                    action.args.getArg(action.args.screen.screenTypeNameArgument),
                )
                val isVideo = action.args.getArg(action.args.screen.isVideoArgument)
                // Read once, when the arguments arrive, and no other action reloads it.
                val mediaValidationState = viewStateHolder.mediaState.mediaValidationAttrs
                val newState = currentState.copy(
                    isVideo = isVideo,
                    mediaValidationAttrs = mediaValidationState,
                )
                setViewState(newState)
            }

            is EditMediaHintAction.OnCloseClicked -> {
                screenRouter.close()
            }

            is EditMediaHintAction.OnMoreRequirementsClicked -> {
                appRouter.openLink(AppUrls.PRODUCT_LOAD_PRODUCT_URL)
                // The event name follows the current state: with isVideo true it is
                // create_v1_media_video_requirements_more, otherwise it is the photo name.
                AppUtils.logButtonClick(
                    Analytics.instance,
                    if (currentState.isVideo) "create_v1_media_video_requirements_more" else "create_v1_media_photo_requirements_more",
                )
            }
        }
    }
}
