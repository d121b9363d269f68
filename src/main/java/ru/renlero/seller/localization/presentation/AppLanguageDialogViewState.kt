/*
 * Starts with no items, so the list stays empty until filled.
 */
package ru.renlero.seller.localization.presentation

import app.language.selection.AppLanguageItem

data class AppLanguageDialogViewState(val items: List<AppLanguageItem> = emptyList())
