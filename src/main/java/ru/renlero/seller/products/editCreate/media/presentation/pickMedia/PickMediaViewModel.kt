/*
 * Backs a media-source picker. OnArgsTaken reads the screen type, element type and YouTube flag
 * from the navigation arguments, then publishes a view state that lists the menu items to show.
 * Each later action from a tapped item logs a click and hands off to the router. The click log
 * carries the screen type's analytics name for that button, the element type and the screen type's
 * reason. Camera, gallery and YouTube emit a signal, the Yandex item sets a result chosen by
 * element type, and cancel closes the screen. The late-initialized properties are shared by every
 * branch and by logScreen, so they depend on OnArgsTaken having run first.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

import analytics.MediaAnalytics
import logging.logPickMediaClick
import params.ScreenAnalyticsParams
import ru.renlero.seller.products.editCreate.common.MediaElementType
import ru.renlero.seller.products.editCreate.media.presentation.model.PickMediaScreenType
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.screens.PickMediaScreen
import analytics2.AnalyticsApi

class PickMediaViewModel(
    private val router: ScreenRouter,
) : FlowViewModel<PickMediaViewState, PickMediaAction>(PickMediaViewState()) {

    /**
     * Also the event name that logScreen sends directly for COPY_MEDIA_UPLOAD.
     */
    override val screenName: String = "create_v1_media_pick_content"

    /**
     * Assigned only in the OnArgsTaken branch; outside code can read it but not set it.
     */
    var screenType: PickMediaScreenType by LateInitProperty(
        errorMessage = "Аргумент screenTypeName не передан"
    )
        private set

    var elementType: MediaElementType by LateInitProperty(
        errorMessage = "Аргумент mediaElementType не передан"
    )
        private set

    /**
     * Private because only the OnArgsTaken branch reads it, to decide whether YOUTUBE goes in the
     * starting menu.
     */
    private var withYouTube: Boolean by LateInitProperty(
        errorMessage = "Аргумент withYouTube не передан"
    )

    override fun logScreen() {
        // Copy-upload screens skip the base logging and send screenName with the default parameter
        // set straight to the default analytics instance.
        if (screenType == PickMediaScreenType.COPY_MEDIA_UPLOAD) {
            AnalyticsApi.DEFAULT.logEvent(screenName, ScreenAnalyticsParams.defaultParams)
        } else {
            super.logScreen()
        }
    }

    override fun handleAction(action: PickMediaAction) {
        when (action) {
            PickMediaAction.OnCameraSelected -> {
                MediaAnalytics.logPickMediaClick(
                    screenType.uploadFromCameraButtonAnalyticsName,
                    elementType,
                    screenType.reason
                )
                router.emitSignal("pick_photo_from_camera")
            }
            PickMediaAction.OnGallerySelected -> {
                router.emitSignal("pick_photo_from_gallery")
                MediaAnalytics.logPickMediaClick(
                    screenType.uploadFromGalleryButtonAnalyticsName,
                    elementType,
                    screenType.reason
                )
            }
            PickMediaAction.OnYandexSelected -> {
                MediaAnalytics.logPickMediaClick(
                    screenType.uploadFromYandexButtonAnalyticsName,
                    elementType,
                    screenType.reason
                )
                // Maps the element type to the result string: VIDEO becomes the plural "VIDEOS",
                // while IMAGES and COLOR_SAMPLE share "IMAGES"; the when is used as a value, so it
                // must cover every MediaElementType.
                val result = when (elementType) {
                    MediaElementType.VIDEO_COVER -> "VIDEO_COVER"
                    MediaElementType.VIDEO -> "VIDEOS"
                    MediaElementType.IMAGES,
                    MediaElementType.COLOR_SAMPLE -> "IMAGES"
                }
                // Unlike the other items, this one delivers a value through setResult rather than
                // a bare signal.
                router.setResult(result, "pick_yandex_click")
            }
            PickMediaAction.OnYoutubeSelected -> {
                MediaAnalytics.logPickMediaClick(
                    screenType.uploadFromYouTubeButtonAnalyticsName,
                    elementType,
                    screenType.reason
                )
                router.emitSignal("pick_youtube_click")
            }
            PickMediaAction.OnCancel -> {
                MediaAnalytics.logPickMediaClick(
                    screenType.cancelButtonAnalyticsName,
                    elementType,
                    screenType.reason
                )
                router.close()
            }
            is PickMediaAction.OnArgsTaken -> {
                // Enum valueOf throws IllegalArgumentException if the argument string does not
                // exactly match a constant name.
                screenType = PickMediaScreenType.valueOf(
                    action.args.getArg(PickMediaScreen.screenTypeNameArgument)
                )
                elementType = MediaElementType.valueOf(
                    action.args.getArg(PickMediaScreen.elementTypeArgument)
                )
                withYouTube = action.args.getArg(PickMediaScreen.withYouTubeArgument)
                // Starting menu from the YouTube flag; YOUTUBE can only come from here, and CAMERA
                // is absent from both lists.
                var newViewState = if (withYouTube) {
                    PickMediaViewState(
                        menuItems = listOf(
                            PickMediaItem.GALLERY,
                            PickMediaItem.YANDEX,
                            PickMediaItem.YOUTUBE,
                            PickMediaItem.CANCEL
                        )
                    )
                } else {
                    PickMediaViewState(
                        menuItems = listOf(
                            PickMediaItem.GALLERY,
                            PickMediaItem.YANDEX,
                            PickMediaItem.CANCEL
                        )
                    )
                }
                // Only video keeps the menu chosen above; other element types replace it
                when (elementType) {
                    MediaElementType.VIDEO_COVER -> {
                        newViewState = PickMediaViewState(
                            menuItems = listOf(
                                PickMediaItem.GALLERY,
                                PickMediaItem.YANDEX,
                                PickMediaItem.CANCEL
                            )
                        )
                    }
                    MediaElementType.IMAGES, MediaElementType.COLOR_SAMPLE -> {
                        newViewState = PickMediaViewState(
                            menuItems = listOf(
                                PickMediaItem.GALLERY,
                                PickMediaItem.YANDEX,
                                PickMediaItem.CAMERA,
                                PickMediaItem.CANCEL
                            )
                        )
                    }
                    MediaElementType.VIDEO -> {
                    }
                }
                // Example: withYouTube = true with VIDEO_COVER ends as GALLERY, YANDEX, CANCEL,
                // dropping YOUTUBE; with VIDEO it stays GALLERY, YANDEX, YOUTUBE, CANCEL.
                setViewState(newViewState)
            }
        }
    }
}
