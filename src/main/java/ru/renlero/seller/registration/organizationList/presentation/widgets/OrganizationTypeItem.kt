/*
 * Draws one tappable row for an organization type: a bold short name above a full name in
 * secondary text colour, both inset 16dp, with 12dp of space above and below. The whole row
 * reports taps through onClick, and a private preview renders it with sample data.
 */
package ru.renlero.seller.registration.organizationList.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration.steps.presentation.widgets.StepProgressPreviewStates
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun OrganizationTypeItem(
    organizationType: OrganizationTypeVO,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // fillMaxWidth comes before clickable, so the tap target spans the full row width and the
    // spacers too, not just the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        // Paired with the trailing spacer, this gives the row equal 12dp margins above and below
        // the two text lines.
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = organizationType.name,
            style = OzonTheme.typography.bodyLBold,
        )

        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 2.dp),
            text = organizationType.fullName,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun OrganizationTypeItem() {
    // The item reads its typography and colours from the theme, so the preview wraps it in one.
    OzonTheme {
        OrganizationTypeItem(
            organizationType = StepProgressPreviewStates.contentState.organizationType!!,
            onClick = {},
        )
    }
}
