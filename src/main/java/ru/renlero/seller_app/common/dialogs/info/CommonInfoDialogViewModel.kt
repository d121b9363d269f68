/*
 * Reads the dialog info from DialogStorage at construction, maps it once into the view state, and
 * routes taps to navigation. The info must be in storage before this view model is created, or
 * construction fails with an error.
 */
package ru.renlero.seller_app.common.dialogs.info

import analytics2.AnalyticsApi
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage
import app.core.time.UiText

internal class CommonInfoDialogViewModel(
    screenRouter: ScreenRouter,
    appRouter: ExternalRouter,
    storage: DialogStorage
) : FlowViewModel<CommonInfoDialogViewState, CommonInfoDialogAction>(
    CommonInfoDialogViewState()
) {

    private val screenRouter = screenRouter
    private val appRouter = appRouter
    /**
     * This is declared before screenName and init because initializers run top to bottom and both
     * read info.
     */
    private val info =
        storage.info
            ?: error("Данные диалога не инициализированы")

    override val screenName =
        info.screenName

    @Suppress("UNCHECKED_CAST")
    override fun logScreen() {
        AnalyticsApi.DEFAULT.logEvent(
            screenName,
            info.analyticsParams as Map<String?, Any?>?
        )
    }

    init {
        // A title equal to UiText.EMPTY becomes null to hide it, and a null description becomes
        // empty. A blank url such as "  " becomes null, which hides the help chip.
        setViewState(
            CommonInfoDialogViewState(
                title =
                    info
                        .title
                        .takeIf { info.title != UiText.EMPTY },
                description =
                    info.description ?: UiText.EMPTY,
                url =
                    info
                        .url
                        .takeIf { info.url.isNotBlank() },
                isCloseIconEnabled =
                    info.isCloseIconEnabled
            )
        )
    }

    override fun handleAction(action: CommonInfoDialogAction) {
        when (action) {
            CommonInfoDialogAction.CloseAction ->
                screenRouter.close()

            // This uses the raw stored url. The chip that sends this action only appears when that
            // url is not blank.
            CommonInfoDialogAction.HelpAction ->
                appRouter.openUrl(info.url)
        }
    }
}
