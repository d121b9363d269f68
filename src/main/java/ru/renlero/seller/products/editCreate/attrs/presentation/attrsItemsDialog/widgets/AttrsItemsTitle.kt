/*
 * Draws the dialog's one-line title bar: a tappable cancel label on the left, the dialog title in
 * the middle and an empty spacer on the right. The three slots share the row width by weights 0.5,
 * 1 and 0.5, so the title is centred. The two previews render the bar with a short and a longer
 * title.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller_app.R

@Composable
fun AttrsItemsTitle(
    viewState: AttrsItemsDialogViewState,
    onBackClick: () -> Unit
) {
    // The weights split the row 1:2:1, so on a 360dp wide row the slots are 90dp, 180dp and 90dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgSecondary)
            .testTag("products_attrs_title")
    ) {
        // Padding comes before clickable in the chain, so the 12dp start inset is not part of the
        // tappable area. The remember call keeps one interaction source across recompositions.
        Text(
            text = stringResource(R.string.cancel),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL,
            modifier = Modifier
                .weight(0.5f)
                .padding(start = 12.dp)
                // Clickable without ripple
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = { onBackClick() }
                )
        )
        // The title is limited to one line and ellipsized, so a long title is cut inside its slot
        // and never pushes the cancel label out of the row.
        Text(
            text = viewState.titleDialog,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        // The spacer has the same weight as the cancel slot, so the title sits in the true centre
        // of the row and is not shifted right.
        Spacer(
            modifier = Modifier
                .weight(0.5f)
        )
    }
}

/**
 * Shows the bar with a short title.
 */
@Preview
@Composable
private fun AttrsItemsShortTitlePreview() {
    OzonTheme {
        titleContent()
    }
}

/**
 * AttrsItemsTitle reads only titleDialog from this state. The other fields are set because the
 * constructor requires them.
 */
@Composable
private fun titleContent() {
    AttrsItemsTitle(
        viewState = AttrsItemsDialogViewState(
            isLoading = false,
            isError = false,
            titleDialog = "Цвет",
            search = "",
            isOversized = false,
            items = emptyList(),
            isSearchEmpty = false
        ),
        onBackClick = {}
    )
}

/**
 * Shows the bar with a longer, two-word title to check centring and ellipsis.
 */
@Preview
@Composable
private fun AttrsItemsLongTitlePreview() {
    OzonTheme {
        longTitleContent()
    }
}

@Composable
private fun longTitleContent() {
    AttrsItemsTitle(
        viewState = AttrsItemsDialogViewState(
            isLoading = false,
            isError = false,
            titleDialog = "Память (товар)",
            search = "",
            isOversized = false,
            items = emptyList(),
            isSearchEmpty = false
        ),
        onBackClick = {}
    )
}
