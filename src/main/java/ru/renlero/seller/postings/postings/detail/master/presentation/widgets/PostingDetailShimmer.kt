package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

/** The posting detail while it loads: the header's and the products' skeletons under the kit's moving shimmer. */
@Composable
fun PostingDetailShimmer() {
    Shimmer(shimmerContent = PostingDetailShimmerContent1)
}

/** The header's skeleton: the status chip, then the accepted, cutoff and warehouse rows. */
@Composable
internal fun PostingDetailHeaderSkeleton(brush: Brush) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SkeletonBox(Modifier.height(28.dp).width(140.dp), brush)
        repeat(3) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                SkeletonBox(Modifier.height(16.dp).width(120.dp), brush)
                SkeletonBox(Modifier.height(16.dp).width(90.dp), brush)
            }
        }
    }
}

/** The products' skeleton: the posting number and sum, then two product rows. */
@Composable
internal fun PostingDetailProductSkeleton(brush: Brush) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            SkeletonBox(Modifier.height(20.dp).width(160.dp), brush)
            SkeletonBox(Modifier.height(20.dp).width(70.dp), brush)
        }
        repeat(2) {
            SkeletonBox(Modifier.height(14.dp).width(100.dp), brush)
            SkeletonBox(Modifier.height(18.dp).fillMaxWidth(), brush)
        }
    }
}

/** A placeholder of the size [modifier] gives, painted with the shimmer's moving [brush]. */
@Composable
private fun SkeletonBox(modifier: Modifier, brush: Brush) {
    Spacer(modifier.background(brush, RoundedCornerShape(8.dp)))
}
