/*
 * Draws PromoTermsWidget with two term groups, each labeled by its key. Each entry pairs a label
 * with a value.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import promomodels.TermsEntry
import promomodels.TermsGroup
import ru.renlero.uikit.theme.LocalSemanticColors

/**
 * One entry's value is an empty string, so the widget's handling of a missing value also shows.
 * Padding precedes background, so the 8 dp vertical strips stay uncolored.
 */
val PromoTermsWidgetPreview: @Composable () -> Unit = {
    PromoTermsWidget(
        terms = listOf(
            TermsGroup(
                terms = listOf(
                    TermsEntry("Идентификатор продавца", "value"),
                    TermsEntry("Красота товаров", "")
                ), key = "Все категории"
            ),
            TermsGroup(
                terms = listOf(
                    TermsEntry("Маркетплейс товары", "value"),
                ), key = "Одежда, обувь и аксессуары"
            ),
        ), modifier = Modifier.Companion
            .padding(vertical = 8.dp)
            .background(color = LocalSemanticColors.current.background())
    )
}
