/*
 * Describes an informer banner's colours and texts; defaults give a complete accent-themed
 * informer.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors

/**
 * Colours point at theme properties rather than fixed values; title, linkText and textColor may be
 * null, but description is never null.
 */
data class ReturnInformerVO(
    val backgroundColor: ColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentPrimaryPale),
    val iconTint: ColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozAccentPrimary),
    val textColor: ColorSpec? = null,
    val title: UiText? = UiText.ResourceText(R.string.returns_detail_informer_title),
    val description: UiText = UiText.ResourceText(R.string.returns_detail_informer_description),
    val linkText: UiText? = UiText.ResourceText(R.string.returns_detail_informer_link_text),
)
