/*
 * Embeds an ActionBannerView in Compose and fills it from the given banner fields. AndroidView
 * calls factory once to create the view. It runs update after creation and again whenever the
 * parameters it reads change, so each update reapplies colors, title, message and the click
 * listener. The severity mapping matches the one in WithOutActionButtonBannerItem: one color tints
 * both the container and the title. VERBOSE falls back to a transparent background with the
 * theme's colorOnPrimary text.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.model.BannerSeverity
import ru.renlero.seller.dashboard.master.presentation.view.ActionBannerView
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextOrHide

@Composable
fun BannerWidget(
    id: String,
    title: String?,
    messageText: String,
    severity: BannerSeverity,
    onAction: (DashboardEvent) -> Unit
) {
    // Setting a new listener on every update means a click uses the latest id and onAction, not
    // the values captured at the first composition.
    AndroidView(
        factory = { context -> ActionBannerView(context) },
        modifier = Modifier.fillMaxWidth(),
        update = {
            val binding = it.binding

            val severityColor = when (severity) {
                BannerSeverity.VERBOSE -> null
                BannerSeverity.INFO -> AppUtils.colorStateList(binding, R.color.greyMedium)
                BannerSeverity.MESSAGE -> AppUtils.colorStateList(binding, R.color.sellerBlue)
                BannerSeverity.ALERT -> AppUtils.colorStateList(binding, R.color.tomato)
            }
            val backgroundTint = severityColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
            val textColor = severityColor ?: AppUtils.themeColorStateList(binding, R.attr.colorOnPrimary)
            binding.bannerActionContainer.backgroundTintList = backgroundTint
            binding.title.setTextOrHide(title)

            binding.title.setTextColor(textColor)
            binding.bannerText.text = messageText
            it.binding.bannerNegativeAction.setOnClickListener(
                StringClickListener(id, onAction)
            )
        }
    )
}
