/*
 * Describes a dashboard banner with a message, an optional title and a severity, and binds it into
 * a BannerItemBinding without an action button. bind picks one color from the severity and uses it
 * for both the container's background tint and the title text. It resolves the message with the
 * view's context and hides the action button. The stable id is derived once at construction and
 * can be replaced through setStableId.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.viewbinding.ViewBinding

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import databinding.BannerItemBinding

import io.sentry.ViewTextHelpers

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextOrHide

import app.core.time.UiText

data class WithOutActionButtonBannerItem(
    val message: UiText,
    val title: String? = null,
    val severity: BaseBanner.Severity = BaseBanner.Severity.MESSAGE,
    val id: String = "",
    override val isDraggable: Boolean = false
) : BaseBanner() {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; an id of "42" gives
     * 42, while a non-numeric id falls back to the message's hash code.
     */
    private var stableId: Long = id.toLongOrNull() ?: message.hashCode().toLong()

    override fun bind(binding: ViewBinding, payloads: MutableList<Any>) {
        // Smart cast; any binding of another type throws ClassCastException here.
        binding as BannerItemBinding
        val severityColor = when (severity) {
            BaseBanner.Severity.VERBOSE -> null
            BaseBanner.Severity.INFO -> AppUtils.colorStateList(binding, R.color.greyMedium)
            BaseBanner.Severity.MESSAGE -> AppUtils.colorStateList(binding, R.color.sellerBlue)
            BaseBanner.Severity.ALERT -> AppUtils.colorStateList(binding, R.color.tomato)
        }
        // VERBOSE maps to null, so the container becomes transparent and the title uses the
        // theme's colorOnPrimary instead.
        val backgroundTint = severityColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
        val textColor = severityColor ?: AppUtils.themeColorStateList(binding, R.attr.colorOnPrimary)
        binding.bannerActionContainer.backgroundTintList = backgroundTint
        binding.title.setTextOrHide(title)

        binding.title.setTextColor(textColor)
        binding.bannerText.text = message.resolve(AppUtils.contextOf(binding))
        ViewTextHelpers.hide(binding.actionButton)
    }

    override fun getStableId(): Long = stableId

    override fun setStableId(newStableId: Long) {
        stableId = newStableId
    }
}
