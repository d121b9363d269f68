/*
 * Renders one selectable row in the promo candidate list: a thumbnail, the name and offer id with
 * search matches shown in bold, a radio indicator, and label/value lines for price, discount and
 * stock. A tap anywhere on the row sends OnItemSelectChanged with the item's id and the opposite
 * of isSelected. The row keeps no selection state of its own, so the caller must pass the updated
 * flag back in. PromoCandidateInfoRow draws every label/value line. The stock-for-discount line
 * appears only for STOCK_DISCOUNT promos, and the divider only when showSeparator is true.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.promo.PromoProductItem
import ru.renlero.seller.promos.add.presentation.AddPromoListAction
import ru.renlero.seller.promos.add.presentation.AddPromoListAction.OnItemSelectChanged
import ru.renlero.seller.promos.add.presentation.AddPromoListViewState
import ru.renlero.seller.promos.add.presentation.model.PromoCandidatesParameters
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.seller_app.core.ui.compose.widget.products.RadioGroupButton
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * Shows a muted caption label at the start and a bold value at the end of one full-width Box. Both
 * texts are children of the same Box and are placed by alignment rather than side by side, and a 2
 * dp top padding spaces consecutive rows.
 */
@Composable
public fun PromoCandidateInfoRow(@StringRes stringResId: Int, value: kotlin.String) {
  Box(
    contentAlignment = Alignment.TopStart,
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 2.dp)
  ) {
    Text(
      text = stringResource(stringResId),
      color = OzonTheme.colors.ozTextQuaternary,
      style = OzonTheme.typography.caption,
      modifier = Modifier
        .align(Alignment.CenterStart)
    )
    Text(
      text = value,
      style = OzonTheme.typography.captionBold,
      modifier = Modifier
        .align(Alignment.CenterEnd)
    )
  }
}

@Composable
public fun PromoCandidateItem(
  item: PromoProductItem,
  candidatesParameters: PromoCandidatesParameters,
  state: AddPromoListViewState,
  isSelected: Boolean,
  showSeparator: Boolean,
  onAction: (AddPromoListAction) -> Unit,
) {
  // clickable comes before padding, so the whole row, including its 16 dp vertical padding, takes
  // taps. background comes after padding, so it fills only the area inside that padding.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(
        onClick = {
          onAction(OnItemSelectChanged(item.id, !isSelected))
        },
      )
      .padding(vertical = 16.dp)
      .background(OzonTheme.colors.ozBgPrimary)
  ) {
    // The thumbnail loads asynchronously into a 48 dp square with rounded corners, and the
    // placeholder drawable shows until it loads. Fit keeps the image's aspect ratio inside the
    // square.
    AsyncImage(
      model = item.thumbnail,
      contentScale = ContentScale.Fit,
      placeholder = R.drawable.drawable_product_placeholder,
      modifier = Modifier
        .padding(start = 16.dp)
        .size(48.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(OzonTheme.colors.ozParandja)
    )
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Column(
        modifier = Modifier
          .padding(horizontal = 16.dp)
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
        ) {
          // Any part of the name that matches state.search is drawn in the bold body style.
          // weight(1f, true) gives the name all the width left after the radio indicator, so the
          // indicator keeps its wrapped size at the end of the row.
          HighlightedText(
            text = item.name,
            style = OzonTheme.typography.bodyL,
            query = state.search,
            highlightStyle = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
              .fillMaxWidth()
              .weight(1f, true)
          )
          // The indicator's selected state comes straight from the isSelected parameter.
          RadioGroupButton(
            Modifier
              .wrapContentSize()
              .padding(start = 8.dp),
            isSelected,
            true,
          )
        }
        // The offer id is matched against the same search query, kept to a single ellipsized line
        // at a fixed 16 dp height.
        HighlightedText(
          text = item.offerId,
          style = OzonTheme.typography.caption.copy(textAlign = TextAlign.Start),
          query = state.search,
          highlightStyle = OzonTheme.typography.captionBold,
          color = OzonTheme.colors.ozTextSecondary,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          modifier = Modifier
            .padding(top = 6.dp, bottom = 2.dp)
            .height(16.dp)
        )
        PromoCandidateInfoRow(
          R.string.promos_add_candidate_item_current_price,
          MoneyVO.formatCurrency(item.price)
        )
        // apply on a nullable value emits the row only when the value is present, with this bound
        // to it. For example, a null maxDiscountPrice shows no discount price line at all.
        item.maxDiscountPrice?.apply {
          PromoCandidateInfoRow(
            R.string.promos_add_candidate_item_discount_price,
            MoneyVO.formatCurrency(this)
          )
        }
        // The raw percent value is substituted into the percent placeholder string.
        item.actionDiscountPercent?.apply {
          PromoCandidateInfoRow(
            R.string.promos_add_candidate_item_discount_percent,
            stringResource(R.string.string_percent_placeholder, this)
          )
        }
        // The stock line for the discount appears only for this promo type. Other types skip it
        // entirely.
        if (candidatesParameters.promoType == ActionType.STOCK_DISCOUNT) {
          // When stock is required, any non-null count goes through the stock placeholder. Otherwise
          // a null, blank or zero count shows a dash, so 0 gives "–" and 5 gives the placeholder
          // filled with "5".
          val stockText = item.actionStock.let { actionStock ->
            if (candidatesParameters.isStockRequired && actionStock != null) {
              stringResource(R.string.promos_product_stock_placeholder, actionStock.toString())
            } else {
              if (actionStock?.toString().isNullOrBlank() || actionStock == 0) {
                "–"
              } else {
                stringResource(R.string.promos_product_stock_placeholder, actionStock.toString())
              }
            }
          }
          PromoCandidateInfoRow(
            R.string.promos_add_candidate_item_discount_amount,
            stockText
          )
        }
        // The FBO and FBS rows are always shown, with each stock value passed unchanged into the
        // stock placeholder and no dash fallback.
        PromoCandidateInfoRow(
          R.string.promos_add_candidate_item_fbo_amount,
          stringResource(R.string.promos_product_stock_placeholder, item.fboStock)
        )
        PromoCandidateInfoRow(
          R.string.promos_add_candidate_item_fbs_amount,
          stringResource(R.string.promos_product_stock_placeholder, item.fbsStock)
        )
        VerticalSpacer(16.dp)
      }
      // The divider sits inside the column to the right of the thumbnail, so its 16 dp indent is
      // measured from that column's start.
      if (showSeparator) {
        Divider(
          startIndent = 16.dp,
          thickness = 1.dp,
          color = OzonTheme.colors.ozSeparator,
        )
      }
    }
  }
}

/**
 * The preview wraps an empty theme block, so it renders no item.
 */
@Preview
@Composable
private fun PromoCandidateItemPreview() {
  OzonTheme {
  }
}
