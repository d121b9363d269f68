/*
 * Turns dialog events into navigation. A details click opens an external link from AppUrls through
 * ExternalRouter. A dismiss closes the screen through ScreenRouter. The base FlowViewModel is
 * started with ViewContent.previewInstance as its content.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import util.ViewContent

internal class AboutMergeDialogViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter
) : FlowViewModel<ViewContent, AboutMergeDialogEvent>(ViewContent.previewInstance) {
    override val screenName: String = "edit_additional_attr_merge_dialog"

    override fun onAction(action: AboutMergeDialogEvent) {
        when (action) {
            is AboutMergeDialogEvent.DetailsClick -> {
                appRouter.openLink(AppUrls.PRODUCT_ABOUT_MERGE_PRODUCT_URL)
            }

            is AboutMergeDialogEvent.Dismiss -> {
                // Dismiss is the event sent when the close text in AboutMergeDialogScreenHeader is
                // tapped.
                screenRouter.close()
            }
        }
    }
}
