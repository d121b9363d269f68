/*
 * Shows a parent order as its copyable label row followed by secondary descriptive text.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import details.ParentOrderInfo
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ParenOrderInfoWidget(parentOrderInfo: ParentOrderInfo, onCopy: (String) -> Unit) {
    // Both children are emitted with no container of their own, so the caller's layout decides how
    // they are arranged.
    RcCopyField(parentOrderInfo, onCopy)
    Text(
        text = parentOrderInfo.text.resolveCompose(),
        style = OzonTheme.typography.bodyM,
        color = OzonTheme.colors.ozTextSecondary
    )
}
