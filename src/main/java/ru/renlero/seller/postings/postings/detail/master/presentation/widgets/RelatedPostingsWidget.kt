/*
 * Renders a full-width panel with a title and a tappable list of related postings. Each row shows
 * a posting number followed by a disclosure icon. Tapping a row sends OnAssociatedPostingClicked
 * with that row's number through onAction, so the caller decides what happens next. Dividers
 * separate the rows, and no divider is drawn below the final one.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.postings.ui.PostingRelatedItem
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun RelatedPostingsWidget(
    relatedPostingNumbers: List<PostingRelatedItem>,
    onAction: (PostingDetailEvent) -> Unit,
) {
    // The background sits on the outer column and the padding on the inner one, so the colour
    // reaches the panel edges while the content stays inset.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
            .fillMaxWidth(),
    ) {
        // The horizontal padding is uneven, with 16dp at the start and 20dp at the end.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 20.dp, bottom = 12.dp),
        ) {
            Text(
                text = stringResource(R.string.new_postings_associated_postings_title),
                modifier = Modifier.padding(bottom = 12.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold,
            )
            Column {
                // An empty list still shows the title, with no rows under it; the index is needed
                // for the divider check below.
                relatedPostingNumbers.forEachIndexed { index, relatedPosting ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Each lambda captures its own relatedPosting, so the event
                                // carries that row's number. Clickable is applied before the
                                // vertical padding, so the 12dp above and below the text is also
                                // part of the tap area.
                                onAction(
                                    PostingDetailEvent.OnAssociatedPostingClicked(relatedPosting.postingNumber)
                                )
                            }
                            .padding(top = 12.dp, bottom = 12.dp)
                    ) {
                        // Row uses its default start arrangement, so the icon comes right after
                        // the number rather than at the far end.
                        Text(
                            text = relatedPosting.postingNumber,
                            color = OzonTheme.colors.ozTextAction,
                            style = OzonTheme.typography.bodyL,
                        )
                        // A null content description marks the icon as decorative for
                        // accessibility, since the number text already labels the row.
                        Icon(
                            painter = painterResource(R.drawable.ic_s_disclosure),
                            contentDescription = null
                        )

                    }
                    // No divider after the last item
                    if (index < relatedPostingNumbers.size - 1) {
                        // With two items, size - 1 is 1, so only index 0 gets a divider.
                        Divider(color = colorResource(R.color.lightMoon))
                    }
                }

            }
        }
    }
}
