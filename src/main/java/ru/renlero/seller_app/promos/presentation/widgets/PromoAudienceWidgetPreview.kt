/*
 * Draws PromoAudienceWidget with two identical audience groups of two entries each, inside a
 * padded, theme-colored background.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import promomodels.PromoAudienceEntry
import promomodels.PromoAudienceGroup
import ru.renlero.uikit.theme.LocalSemanticColors

/**
 * Every entry passes empty strings for its second and third fields, so only the first text varies.
 * Modifiers apply outer to inner: padding comes first, so the background fills only the area
 * inside the 8 dp vertical padding and leaves those strips uncolored.
 */
val PromoAudienceWidgetPreview: @Composable () -> Unit = {
    PromoAudienceWidget(
        audiences = listOf(
            PromoAudienceGroup(
                audienceList = listOf(
                    PromoAudienceEntry("[339] Ожидаемый доход с клиента за последующие 100 дней", "", ""),
                    PromoAudienceEntry("[38] Как сильно надо бороться за клиента = 6", "", ""),
                )
            ),
            PromoAudienceGroup(
                audienceList = listOf(
                    PromoAudienceEntry("[339] Ожидаемый доход с клиента за последующие 100 дней", "", ""),
                    PromoAudienceEntry("[38] Как сильно надо бороться за клиента = 6", "", ""),
                )
            ),
        ),
        modifier = Modifier.Companion
            .padding(vertical = 8.dp)
            .background(color = LocalSemanticColors.current.background())
    )
}
