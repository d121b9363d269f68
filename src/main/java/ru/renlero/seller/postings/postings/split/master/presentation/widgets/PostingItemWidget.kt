/*
 * Draws a posting card: a rounded column with a header row and, when products are given, a product
 * list under it. PostingItemWidget builds the card and hands the title, icon and icon callback to
 * PostingCardHeader. It hands the products and item callbacks to ProductListWidget. That list is a
 * RecyclerView hosted through AndroidView, so Compose state reaches it only through the update
 * block.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller.postings.postings.split.master.presentation.adapter.SplitProductAdapter
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HorizontalSpacer

@Composable
private fun PostingCardHeader(
    title: String,
    iconRes: Int?,
    titleColor: Color,
    onIconClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_s_box),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextSecondary
        )
        HorizontalSpacer(8.dp)
        // weight(1F) gives the title all width left between the box icon and the optional trailing
        // icon, which pushes that icon to the end of the row.
        Text(
            modifier = Modifier.weight(1.0F),
            text = title,
            style = OzonTheme.typography.bodyLBold,
            color = titleColor
        )
        // The trailing icon appears only when iconRes is non-null; tapping it calls onIconClick if
        // that is set and does nothing otherwise.
        iconRes?.let { icon ->
            Icon(
                modifier = Modifier.clickable { onIconClick?.invoke() },
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = OzonTheme.colors.ozBgQuaternary
            )
        }
    }
}

@Composable
fun PostingItemWidget(
    postingTitle: String,
    products: List<SplitPostingProductItem>?,
    isSelected: Boolean = false,
    iconRes: Int? = null,
    titleColor: Color,
    onItemClick: ((productId: Int) -> Unit)? = null,
    onIconClick: (() -> Unit)? = null,
    onItemLongClick: ((postingId: Int) -> Unit)?
) {
    Column(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(OzonTheme.colors.ozBgSecondary)
            .then(
                if (isSelected) Modifier
                    .border(2.dp, OzonTheme.colors.ozCtrlPrimary, RoundedCornerShape(8.dp))
                else Modifier
            ),
        horizontalAlignment = Alignment.Start
    ) {
        PostingCardHeader(postingTitle, iconRes, titleColor, onIconClick)
        // With a null product list the card shows only its header.
        if (products != null) {
            ProductListWidget(products, onItemClick, onItemLongClick)
        }
    }
}

@Composable
private fun ProductListWidget(
    list: List<SplitPostingProductItem>,
    onItemClick: ((productId: Int) -> Unit)?,
    onItemLongClick: ((postingId: Int) -> Unit)?
) {
    // animateContentSize eases height changes over 1000 ms as the hosted RecyclerView grows or
    // shrinks.
    Column(
        modifier = Modifier.animateContentSize(
            animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing)
        )
    ) {
        // factory runs only when the view is created, so the adapter keeps the callbacks passed at
        // that moment, and later recompositions do not replace them.
        AndroidView(factory = { context ->
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = SplitProductAdapter().apply {
                    this.onItemLongClick = onItemLongClick
                    this.onItemClick = onItemClick
                }
            }
        }, update = {
            with(it.adapter as SplitProductAdapter) {
                items = list
                notifyDataSetChanged()
            }
        })
    }
}

@Preview
@Composable
private fun PostingItemComposablePreview() {
    // The preview places no content inside the theme, so it renders empty.
    OzonTheme {
    }
}
