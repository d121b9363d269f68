/*
 * Embeds the view-based BannerView in Compose and refreshes it from the given banner data.
 * AndroidView creates the view once through factory and runs update again when the parameters
 * change, so all binding happens in update. This covers the severity colour, the title and message
 * text, and the click listener. Clicks are handled by a BannerClickListener built from the banner
 * id and onAction, which is set again on every update.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.tooling.preview.Preview

import kotlin.NoWhenBranchMatchedException

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.utils.TextViewUtils
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.model.BannerSeverity
import ru.renlero.seller_app.dashboard.master.presentation.view.BannerView

import ru.renlero.uikit.theme.OzonTheme

/**
 * The title may be null and is handed as-is to TextViewUtils.bindText. The severity's ordinal must
 * be 0 to 3, otherwise update throws NoWhenBranchMatchedException.
 */
@Composable
internal fun BannerWidget(
    id: String,
    title: String?,
    messageText: String,
    severity: BannerSeverity,
    onAction: (DashboardAction) -> Unit,
) {
    AndroidView(
        factory = {
            BannerView(it)
        },
        modifier = Modifier.fillMaxWidth(),
        update = {
            val binding = it.contentBinding
            // The first severity has no colour: transparent background and the default text colour.
            val severityColor: ColorStateList? = when (severity.ordinal) {
                0 -> null
                // Ordinals 1, 2 and 3 map to greyMedium, sellerBlue and tomato. The same colour
                // list tints both the container background and the title text, so a coloured
                // banner shows its title in the banner colour.
                1 -> kotlin.reflect.full.BindingResources.getColorStateList(binding, R.color.greyMedium)
                2 -> kotlin.reflect.full.BindingResources.getColorStateList(binding, R.color.sellerBlue)
                3 -> kotlin.reflect.full.BindingResources.getColorStateList(binding, R.color.tomato)
                else -> throw NoWhenBranchMatchedException()
            }
            binding.container.backgroundTintList =
                severityColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
            val titleView = binding.title
            TextViewUtils.bindText(titleView, title)
            titleView.setTextColor(
                severityColor ?: kotlin.reflect.full.BindingResources.getAttrColorStateList(binding, R.attr.colorOnPrimary)
            )
            binding.message.text = messageText
            it.binding.bannerLayout.setOnClickListener(
                BannerClickListener(
                    bannerId = id,
                    onAction = onAction,
                )
            )
        }
    )
}

/**
 * Previews an INFO banner with a no-op action handler inside OzonTheme.
 */
@Composable
@Preview
private fun BannerWidgetPreview() {
    OzonTheme {
        BannerWidget(
            id = "id",
            title = "Banner",
            messageText = "Message Text",
            severity = BannerSeverity.INFO,
            onAction = {},
        )
    }
}
