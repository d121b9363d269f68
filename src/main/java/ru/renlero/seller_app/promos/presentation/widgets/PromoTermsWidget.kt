/*
 * Renders a promo's terms section as a title followed by one block per terms category, with a thin
 * divider between blocks but none after the last. Each block shows the category's name, or a
 * fallback string when the name is blank, then each of its texts in body style.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import terms.TermsCategory

@Composable
internal fun PromoTermsWidget(
    modifier: Modifier,
    content: List<TermsCategory>,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.promo_detail_terms_title),
            style = OzonTheme.typography.title,
        )

        // The index is used only to skip the divider after the final item, and an empty list
        // renders just the title.
        content.forEachIndexed { i, term ->
            run {
                TermsItem(term)

                if (i != content.lastIndex) {
                    Divider(
                        color = LocalSemanticColors.current.divider,
                        thickness = 0.5.dp
                    )
                }
            }
        }
    }
}

@Composable
fun TermsItem(term: TermsCategory) {
    // The 12dp vertical padding puts space above and below each block, so dividers sit between
    // padded blocks.
    Column(
        Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            if (term.name.isBlank()) {
                stringResource(R.string.promo_detail_all_category)
            } else {
                term.name
            },
            style = OzonTheme.typography.subtitle,
        )

        term.texts.forEach { text ->
            Text(
                text.text,
                style = OzonTheme.typography.body.copy(color = OzonTheme.colors.textPrimary)
            )
        }
    }
}

@Composable
@Preview
fun PromoTermsPreview() {
    // The preview renders only an empty themed area, with no terms widget inside it.
    OzonTheme {
    }
}
