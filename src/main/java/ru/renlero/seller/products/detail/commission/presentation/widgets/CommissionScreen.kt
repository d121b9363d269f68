/*
 * Renders the product commission bottom sheet from a CommissionViewState and sends user taps back
 * as CommissionAction values through onAction. The sheet always shows a slide indicator with fixed
 * spacing above and below. Between them it shows exactly one body, picked in this order: error,
 * empty, loading, or the commission details.
 */
package ru.renlero.seller.products.detail.commission.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.commission.presentation.CommissionAction
import ru.renlero.seller.products.detail.commission.presentation.CommissionViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.InfoMessage
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun CommissionScreen(
  viewState: CommissionViewState,
  onAction: (CommissionAction) -> Unit,
) {
  // The test tag lets UI tests find the sheet. The background is painted with a rectangle shape
  // behind all content.
  BottomSheetContainer(
    modifier = Modifier
      .background(OzonTheme.colors.ozTextPrimaryNegative, RectangleShape)
      .testTag("products_detail_commission_screen")
  ) {
    columnSpacerHeight(8.dp)
    SlideIndicator()
    columnSpacerHeight(16.dp)

    // The branch order sets priority. An error wins even if isEmpty or isLoading is also true, and
    // empty wins over loading. Commission details appear only when all three flags are false.
    when {
      viewState.isError -> {
        // The title and caption fall back to empty text when infoMessage or its fields are null.
        // The button sends Retry so the owner can reload.
        ErrorMessageContent(
          title = viewState.infoMessage?.title?.resolveCompose().orEmpty(),
          image = painterResource(R.drawable.errors),
          caption = viewState.infoMessage?.message?.resolveCompose().orEmpty(),
          buttonText = stringResource(R.string.error_refresh_label),
          onButtonClick = { onAction(CommissionAction.Retry) }
        )
      }

      // The empty state also offers Retry, so an empty result can be fetched again.
      viewState.isEmpty -> {
        InfoMessage(
          title = stringResource(R.string.product_detail_commission_detail_dialog_empty_title),
          description = stringResource(R.string.product_detail_commission_detail_dialog_empty_description),
          buttonTextRes = R.string.error_refresh_label,
          onButtonClick = { onAction(CommissionAction.Retry) },
        )
      }

      viewState.isLoading -> {
        Progress()
      }

      else -> {
        // If commission is null while no flag is set, nothing renders between the spacers.
        viewState.commission?.let {
          CommissionInfo(
            commissions = it,
            warehouseBadge = viewState.warehouseBadge.resolveCompose(),
            onAction = onAction
          )
        }
      }
    }

    columnSpacerHeight(16.dp)
  }
}
