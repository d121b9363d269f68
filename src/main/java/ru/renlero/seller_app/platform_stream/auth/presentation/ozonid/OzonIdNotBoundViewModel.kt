package ru.renlero.seller_app.platform_stream.auth.presentation.ozonid

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.BindCompanyAction
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.DismissAction
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.HelpAction
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundAction.RegistrationAction

class OzonIdNotBoundViewModel(
	private val appRouter: ExternalRouter,
	private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, OzonIdNotBoundAction>(Unit) {

	override val screenName: String = SCREEN_NAME

	fun getScreenLifecycleKey(): String = screenName

	override fun requiresAuth(): Boolean = false

	/**
	 * Each branch calls AppUtils.logButtonClick with its event name first, then navigates. Only DismissAction
	 * closes the screen. The other three open a link and leave the dialog in place.
	 */
	override fun handleAction(action: OzonIdNotBoundAction) {
		when (action) {
			is DismissAction -> {
				AppUtils.logButtonClick(Analytics.instance, ACTION_DISMISS)
				screenRouter.close()
			}

			is BindCompanyAction -> {
				AppUtils.logButtonClick(Analytics.instance, ACTION_BIND_COMPANY)
				appRouter.openLink(AppUrls.OZON_ID_BIND_COMPANY)
			}

			is HelpAction -> {
				AppUtils.logButtonClick(Analytics.instance, ACTION_HELP)
				appRouter.openLink(AppUrls.OZON_ID_URL)
			}

			is RegistrationAction -> {
				AppUtils.logButtonClick(Analytics.instance, ACTION_REGISTRATION)
				appRouter.openLink(AppUrls.SIGN_IN_URL)
			}
		}
	}

	/**
	 * SCREEN_NAME is also the lifecycle key. Renaming any of these strings changes what is passed
	 * to AppUtils.logButtonClick or returned as the key.
	 */
	companion object {
		private const val SCREEN_NAME = "ozon_id_not_bound_dialog"
		private const val ACTION_DISMISS = "ozon_id_dialog_dismiss"
		private const val ACTION_BIND_COMPANY = "ozon_id_dialog_bind_company"
		private const val ACTION_HELP = "ozon_id_dialog_help"
		private const val ACTION_REGISTRATION = "ozon_id_dialog_registration"
	}
}
