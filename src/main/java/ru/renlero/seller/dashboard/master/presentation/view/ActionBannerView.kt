/*
 * A banner view that passes its action button to ViewTextHelpers.hide when it is created.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.Context
import io.sentry.ViewTextHelpers

class ActionBannerView(context: Context) : BannerBaseView(context, null, 0) {

	init {
		ViewTextHelpers.hide(binding.actionButton)
	}
}
