/*
 * Handles actions from the full promo info screen. Back closes the screen through the router. A
 * terms click turns the terms into a titled list dialog, stores it through the use case and then
 * navigates to the common list dialog screen. The in-memory storage is public so the fragment can
 * read the promo info from it.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation

import builders.ScreenBuilder
import commonlist.CommonListDialogData
import commonlist.SetCommonListDialogDataUseCase
import ru.renlero.seller.promos.common.data.PromoDetailInfoStorage
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screens.CommonListDialogScreen
import app.core.time.UiText

class PromoDetailFullInfoViewModel(
    private val screenRouter: ScreenRouter,
    private val setCommonListDialogDataUseCase: SetCommonListDialogDataUseCase,
    val promoDetailDataInMemoryStorage: PromoDetailInfoStorage,
) : FlowViewModel<Unit, PromoDetailFullInfoAction>(Unit) {

    override val screenName = "promo_detail"

    override fun screenName(): String = screenName

    override fun onAction(action: PromoDetailFullInfoAction) {
        when (action) {
            PromoDetailFullInfoAction.OnBackClick -> {
                screenRouter.close()
            }
            is PromoDetailFullInfoAction.OnTermsItemClick -> {
                // Each term becomes plain text, so the strings are shown as given rather than
                // looked up as resources, and an empty list still opens the dialog.
                val terms: List<UiText> = action.data.map { UiText.PlainText(it) }
                val dialogData = CommonListDialogData(
                    items = terms,
                    title = UiText.ResourceText(R.string.promos_terms_dialog_title),
                )
                // The dialog data is handed to the use case before the dialog screen is opened.
                setCommonListDialogDataUseCase.execute(dialogData)
                val screenBuilder = ScreenBuilder(CommonListDialogScreen)
                screenBuilder.build()
                screenRouter.navigateTo(screenBuilder)

            }
        }

    }
}
