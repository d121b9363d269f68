/*
 * Holds a private composable lambda that renders the language radio group with four fixed
 * languages and a click handler that does nothing.
 */
package ru.renlero.seller.localization.presentation.widgets

import androidx.compose.runtime.Composable

import app.language.selection.AppLanguageItem

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

/**
 * Each item gets true as its second argument, and the widget receives them in the order Russian,
 * Chinese, Turkish, English.
 */
private val languagesRadioGroupWidgetLambda: @Composable () -> Unit = {
    LanguagesRadioGroupWidget(
        list = listOf(
            AppLanguageItem(AppLanguageVO.RUSSIAN, true),
            AppLanguageItem(AppLanguageVO.CHINESE, true),
            AppLanguageItem(AppLanguageVO.TURKISH, true),
            AppLanguageItem(AppLanguageVO.ENGLISH, true),
        ),
        onItemClick = {}
    )
}
