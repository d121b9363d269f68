/*
 * Renders the body of the supplies list by switching on a view mode. A loading mode shows a
 * shimmer, the two error modes show a spaced-out retry message, and the content mode shows a lazy
 * column over paginated items. Every user action leaves through the single onAction callback as a
 * SupplyListViewAction, so the caller owns all state changes. The previews pair a preview
 * pagination state with each mode.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Spacer

import ru.renlero.uikit.widgets.AppDivider

import pagination.ComposePaginationState
import pagination.PaginationItem

import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewAction
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewState
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewState.Mode
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.DisclaimerWithButton

/**
 * The supplies pagination state is read only in the Content branch; every other mode ignores it.
 */
@Composable
internal fun SuppliesList(
  supplies: ComposePaginationState<SuppliesItemVO>,
  mode: SupplyListViewState.Mode,
  onAction: (SupplyListViewAction) -> Unit,
) {
  // ListEmpty and any mode not listed here draw nothing, leaving the empty screen to the caller.
  when (mode) {
    Mode.ListEmpty -> Unit
    Mode.ListLoading -> SuppliesListShimmer()
    Mode.ListError -> {
      // The 140dp spacer pushes the error block down from the top; the network-error branch
      // repeats the same spacing.
      Spacer(Modifier.size(140.dp))
      // remember keyed on onAction keeps the same click lambda across recompositions until the
      // callback itself changes, giving the child a stable parameter.
      ErrorMessageWithAction(
        message = R.string.error_reload_failed_message,
        icon = R.drawable.errors_i,
        subtitle = R.string.error_reload_failed_description,
        buttonText = R.string.error_refresh_label,
        onButtonClicked = remember(onAction) {
          { onAction(SupplyListViewAction.RefreshClicked) }
        }
      )
    }
    // This differs from ListError only in its title and subtitle strings, and its button also
    // sends RefreshClicked.
    Mode.ListNetworkError -> {
      Spacer(Modifier.size(140.dp))
      ErrorMessageWithAction(
        message = R.string.error_no_internet_title,
        icon = R.drawable.errors_i,
        subtitle = R.string.error_no_internet_description,
        buttonText = R.string.error_refresh_label,
        onButtonClicked = remember(onAction) {
          { onAction(SupplyListViewAction.RefreshClicked) }
        }
      )
    }
    Mode.Content -> {
      HitchLazyColumn(
        modifier = Modifier
          .fillMaxSize()
          .background(OzonTheme.colors.ozBgPrimary),
      ) {
        // Keying by paginationItem.key lets Compose keep each row's state when new pages are
        // appended or a loading or error tail is replaced.
        itemsIndexed(
          items = supplies.items,
          key = { _, paginationItem -> paginationItem.key },
        ) { index, paginationItem ->
          // Every shown position lets the pagination decide whether to load the next page
          onAction(SupplyListViewAction.LoadNextPageIfNeeded(index))
          // A LoadingItem tail shows the shimmer, an ErrorItem shows an inline retry, and any
          // other item type renders nothing.
          when (paginationItem) {
            is PaginationItem.LoadingItem -> SuppliesListShimmer()
            is PaginationItem.ErrorItem -> {
              // This inline retry sends RetryClicked, not the RefreshClicked used by the
              // full-screen error branches.
              DisclaimerWithButton(
                preset = DisclaimerPreset.NORMAL,
                text = paginationItem.localize(),
                buttonLabel = stringResource(R.string.error_refresh_label),
                buttonAction = remember(onAction) {
                  { onAction(SupplyListViewAction.RetryClicked) }
                }
              )
            }
            is PaginationItem.Item -> {
              // Each row draws a divider below itself, and only the first row adds one above, so
              // three rows give four dividers with none doubled.
              if (index == 0) {
                AppDivider()
              }
              SuppliesItem(
                modifier = Modifier.clickable {
                  onAction(
                    SupplyListViewAction.OnItemClicked(paginationItem.value.supplyId),
                  )
                },
                suppliesItem = paginationItem.value,
              )
              AppDivider()
            }
            else -> Unit
          }
        }
      }
    }
    else -> Unit
  }
}

@Preview
@Composable
private fun SuppliesListLoadingPreview() {
  // Previews wrap the list in the app theme so the theme colours used by the content background
  // resolve.
  OzonTheme {
    SuppliesList(
      supplies = previewPaginationStateLoading(supplyItemsPreview),
      mode = Mode.ListLoading,
      onAction = {},
    )
  }
}

@Preview
@Composable
private fun SuppliesListErrorPreview() {
  OzonTheme {
    SuppliesList(
      supplies = previewPaginationStateError(supplyItemsPreview),
      mode = Mode.ListError,
      onAction = {},
    )
  }
}

@Preview
@Composable
private fun SuppliesListNetworkErrorPreview() {
  OzonTheme {
    SuppliesList(
      supplies = previewPaginationStateNetworkError(supplyItemsPreview),
      mode = Mode.ListNetworkError,
      onAction = {},
    )
  }
}

@Preview
@Composable
private fun SuppliesListContentPreview() {
  OzonTheme {
    // This is the only preview in which the pagination items are actually drawn.
    SuppliesList(
      supplies = previewPaginationStateSuccess(supplyItemsPreview),
      mode = Mode.Content,
      onAction = {},
    )
  }
}
