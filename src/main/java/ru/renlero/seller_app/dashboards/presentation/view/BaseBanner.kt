/*
 * Provides a shared banner list item whose subclasses supply severity, title and message.
 * Rendering maps the severity to one tint used for both the container background and the title
 * colour. When the severity gives no tint, the background becomes transparent and the title falls
 * back to the theme's colorOnPrimary.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.IdRes

import databinding.BannerItemBinding

import postings.PostingListEntry

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.attrColor
import ru.renlero.seller_app.common.util.color
import ru.renlero.seller_app.common.util.setTextOrGone

internal abstract class BaseBanner : md.a_2<BannerItemBinding>(), od.a_2, PostingListEntry {

    @IdRes override val type: Int = R.id.fast_adapter_banner

    override fun s(inflater: LayoutInflater, parent: ViewGroup?) =
        BannerItemBinding.inflate(inflater, parent, false)

    override fun r(binding: BannerItemBinding, payloads: List<Any>) {
        with(binding) {
            // VERBOSE yields null here, which selects the transparent background and the theme
            // title colour below.
            val severityTint = when (getSeverity()) {
                Severity.VERBOSE -> null
                Severity.INFO -> color(R.color.greyMedium)
                Severity.MESSAGE -> color(R.color.sellerBlue)
                Severity.ALERT -> color(R.color.tomato)
            }
            val backgroundTint = severityTint ?: ColorStateList.valueOf(Color.TRANSPARENT)
            val titleTint = severityTint ?: attrColor(R.attr.colorOnPrimary)
            container.backgroundTintList = backgroundTint
            // A null title hides the title view instead of showing empty text.
            title.setTextOrGone(getTitle())
            title.setTextColor(titleTint)
            message.text = getMessage()
        }
    }

    abstract fun getSeverity(): Severity
    abstract fun getTitle(): String?
    abstract fun getSubtitle(): String?
    abstract fun getMessage(): String

    enum class Severity {
        VERBOSE,
        INFO,
        MESSAGE,
        ALERT
    }
}
