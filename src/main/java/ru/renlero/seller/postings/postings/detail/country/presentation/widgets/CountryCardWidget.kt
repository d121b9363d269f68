/*
 * Draws one selectable country row and a separator beneath it. A tap sends SelectCountry for this
 * row's country through onAction, and the checkmark is derived from the selection the caller
 * passes in.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryAction
import ru.renlero.seller_app.core.ui.compose.widget.postings.PickItemWidget
import ru.renlero.uikit.theme.OzonTheme

/**
 * Keeps no state of its own, so the checkmark only moves once the caller recomposes it with a new
 * selectedCountry.
 */
@Composable
fun CountryCardWidget(
    country: ManufactureCountryVO,
    selectedCountry: ManufactureCountryVO?,
    testTag: String = "",
    onAction: (ChooseCountryAction) -> Unit,
) {
    // Matching is by id, so a null selection leaves every row unchecked; tapping an
    // already-checked row still sends SelectCountry.
    PickItemWidget(
        Modifier
            .clickable { onAction(ChooseCountryAction.SelectCountry(country)) }
            .testTag(testTag),
        title = country.name,
        checked = selectedCountry?.id == country.id
    )

    // The start inset keeps the divider aligned with the row content rather than the screen edge.
    Divider(
        Modifier.padding(start = 16.dp),
        color = OzonTheme.colors.ozSeparator
    )
}
