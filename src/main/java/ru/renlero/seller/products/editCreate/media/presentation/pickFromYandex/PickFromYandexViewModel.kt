/*
 * Holds the link the user types on a bottom sheet and returns it to the previous screen as an
 * ItemYandex. ArgumentsTaken must come first: it stores the navigation arguments and derives
 * screenType and isVideo. Close reads these again to send the link back under the caller's key and
 * to log the click, while Back closes with no result.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemYandex
import ru.renlero.seller.products.editCreate.media.presentation.model.PickFromYandexScreenType
import ru.renlero.seller.products.editCreate.media.presentation.model.YandexTypeVO
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.screens.PickFromYandexScreen as PickFromYandexDestination

class PickFromYandexViewModel(
    private val screenRouter: ScreenRouter,
) : FlowViewModel<PickFromYandexViewState, PickFromYandexAction>(PickFromYandexViewState()) {

    private var arguments: NavArgs<PickFromYandexDestination> by LateInitProperty("Аргументы не переданы")
    private var screenType: PickFromYandexScreenType by LateInitProperty("Аргументы не переданы")

    override fun screenName() = "create_v1_media_pick_from_yandex"

    override fun onAction(action: PickFromYandexAction) {
        when (action) {
            is PickFromYandexAction.ArgumentsTaken -> {
                arguments = action.arguments
                // Enum valueOf needs the exact constant name, so an unknown name throws; the cast
                // also fails if the argument is missing.
                screenType = PickFromYandexScreenType.valueOf(
                    arguments.getArg(PickFromYandexDestination.screenTypeNameArg) as String
                )

                // A null or any other type gives false; for example, "VIDEO_COVER" gives true.
                val isVideo = arguments.getArg(PickFromYandexDestination.typeArg) as String? in listOf(
                    "VIDEOS", "VIDEO_COVER"
                )
                // Keeping the current link means a repeated ArgumentsTaken resets isVideo but
                // keeps any text already typed.
                val link = viewState.link
                setViewState(PickFromYandexViewState(isVideo, link))
            }

            is PickFromYandexAction.OnInputLink -> {
                setViewState(viewState.copy(link = action.link))
            }

            is PickFromYandexAction.Close -> {
                val key = arguments.getArg(PickFromYandexDestination.keyArg) as String
                val linkYandex = viewState.link
                val type = arguments.getArg(PickFromYandexDestination.typeArg) as String?

                navigateBackWithResult(
                    ItemYandex(
                        link = linkYandex,
                        type = YandexTypeVO.values().firstOrNull { it.name == type }
                            ?: YandexTypeVO.IMAGES
                    ),
                    key
                )

                // The click is logged after the navigation call, under the analytics name tied to
                // the screen type.
                AppUtils.logButtonClick(
                    Analytics.instance,
                    screenType.hintClickAnalyticsName
                )
            }

            is PickFromYandexAction.Back -> screenRouter.close()
        }
    }
}
