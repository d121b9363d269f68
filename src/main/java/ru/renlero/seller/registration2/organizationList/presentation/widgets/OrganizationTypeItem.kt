/*
 * Renders one tappable row for an organization type, with a bold short name above a
 * secondary-coloured full name and 12dp of space above and below. It also offers a preview that
 * draws the row inside the theme using sample data.
 */
package ru.renlero.seller.registration2.organizationList.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressPreviewStates
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun OrganizationTypeItem(
    organizationType: OrganizationTypeVO,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        columnSpacerHeight(12.dp)
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = organizationType.name,
            style = OzonTheme.typography.bodyLBold
        )
        // The start padding is the same 16dp as the title so the two texts line up, and the 2dp
        // top padding sets them apart.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 2.dp),
            text = organizationType.fullName,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary
        )
        columnSpacerHeight(12.dp)
    }
}

@Preview
@Composable
private fun OrganizationTypeItemPreview() {
    // The theme wrapper is needed because the item reads its typography and colours from the
    // theme.
    OzonTheme {
        OrganizationTypeItem(
            organizationType = StepProgressPreviewStates.contentState.startStepData.organizationType!!,
            onClick = {}
        )
    }
}
