/*
 * Builds loading placeholders for a list screen out of rounded skeleton bars. EvdaLiaShimmer gets
 * a brush from Shimmer and passes that same brush to three section skeletons stacked in a Column:
 * a search bar, a block of text lines and a banner. The list entry point and the preview only wrap
 * that stack.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common.SquareItemSkeleton
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EvdaLiaListShimmer() {
    // Both lambda arguments are ignored, because the content gets its own brush from the Shimmer
    // inside EvdaLiaShimmer.
    Shimmer { _, _ -> EvdaLiaShimmer() }
}

@Composable
fun EvdaLiaShimmer() {
    Shimmer { _, brush ->
        Column {
            // The order of calls in the Column sets the vertical order: search bar, then text
            // lines, then banner.
            EvdaLiaSearchWidgetSkeleton(brush = brush)
            EvdaLiaSkeleton(
                modifier = Modifier.padding(start = 16.dp),
                brush = brush,
            )
            CarouselBannersSkeleton(
                brush = brush,
            )
        }
    }
}

@Composable
fun EvdaLiaSearchWidgetSkeleton(
    brush: Brush,
) {
    // The corner radius of 18.dp is half the 36.dp height, so the ends are fully rounded. The
    // 22.dp top padding sets its distance from the top.
    SquareItemSkeleton(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 22.dp,
            end = 16.dp,
        ),
        brush = brush,
        height = 36.dp,
        cornerRadius = 18.dp,
    )
}

@Composable
fun EvdaLiaSkeleton(
    modifier: Modifier,
    brush: Brush,
) {
    // Six bars with 4.dp gaps after the first: heights 20+20+18+18+20+20 = 116.dp, plus 5×4 =
    // 20.dp of gaps, give 136.dp of content. Any horizontal inset comes only from the caller's
    // modifier.
    Column(modifier = modifier) {
        SquareItemSkeleton(
            modifier = Modifier,
            brush = brush,
            height = 20.dp,
            width = 110.dp,
            cornerRadius = 10.dp,
        )
        SquareItemSkeleton(
            modifier = Modifier.padding(top = 4.dp),
            brush = brush,
            height = 20.dp,
            width = 154.dp,
            cornerRadius = 10.dp,
        )
        SquareItemSkeleton(
            modifier = Modifier.padding(top = 4.dp),
            brush = brush,
            height = 18.dp,
            width = 97.dp,
            cornerRadius = 10.dp,
        )
        SquareItemSkeleton(
            modifier = Modifier.padding(top = 4.dp),
            brush = brush,
            height = 18.dp,
            width = 97.dp,
            cornerRadius = 10.dp,
        )
        SquareItemSkeleton(
            modifier = Modifier.padding(top = 4.dp),
            brush = brush,
            height = 20.dp,
            width = 130.dp,
            cornerRadius = 10.dp,
        )
        SquareItemSkeleton(
            modifier = Modifier.padding(top = 4.dp),
            brush = brush,
            height = 20.dp,
            width = 146.dp,
            cornerRadius = 10.dp,
        )
    }
}

@Composable
fun CarouselBannersSkeleton(
    brush: Brush,
) {
    // No width is passed, so SquareItemSkeleton's default width applies. The 16.dp horizontal
    // padding matches the search bar's side insets.
    SquareItemSkeleton(
        modifier = Modifier.padding(
            horizontal = 16.dp,
        ),
        brush = brush,
        height = 174.dp,
        cornerRadius = 12.dp,
    )
}

@Preview
@Composable
private fun ProductLoadingItemShimmerPreview() {
    // Wrapped in the app theme so the preview renders with themed values.
    OzonTheme {
        EvdaLiaListShimmer()
    }
}
