/*
 * Holds the language dialog's state and turns its actions into navigation.
 */
package ru.renlero.seller.localization.presentation

import app.language.selection.AppLanguageItem
import locale.LanguageMapper
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.localization.contract.CurrentLanguageProvider

class AppLanguageViewModel(
    private val screenRouter: ScreenRouter,
    private val getAppLanguageUseCase: CurrentLanguageProvider,
    private val mapper: LanguageMapper,
) : FlowViewModel<AppLanguageDialogViewState, AppLanguageAction>(AppLanguageDialogViewState()) {

    override fun screenName(): String = "language_select_dialog"

    override fun markScreenReady() {
        super.markScreenReady()
        // Read on each ready call; the whole list is rebuilt with one item per AppLanguageVO
        // constant in declaration order, flagging only the current one, e.g. three constants with
        // the second current give false, true, false.
        val currentLanguage = getAppLanguageUseCase.execute()
        setViewState(
            viewState.copy(
                items = AppLanguageVO.values().map { appLanguageVo ->
                    AppLanguageItem(appLanguageVo, currentLanguage == appLanguageVo)
                },
            ),
        )
    }

    /**
     * A pick is delivered as the enum's string form under the key app_language_select_key; Close
     * only asks the router to close.
     */
    override fun onAction(action: AppLanguageAction) {
        when (action) {
            is AppLanguageAction.SelectLanguage ->
                screenRouter.setResult(action.item.toString(), "app_language_select_key")
            is AppLanguageAction.Close ->
                screenRouter.close()
        }
    }
}
