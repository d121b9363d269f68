/*
 * Previews a Russian language badge beside a rounded bubble badge with sample text, placed side by
 * side in a row.
 */
package ru.renlero.seller.menuScreen.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

@Composable
private fun MenuItemBadgesPreview() {
    Row {
        MenuItemLanguageBadge(language = AppLanguageVO.RUSSIAN)
        RoundedBubbleBadge(text = "999")
    }
}
