/*
 * Renders the header of a posting list: two or more tabs become a selectable tab row, exactly one
 * becomes a centered title, and an empty list draws nothing. Each FBO or FBS value is mapped to
 * its own string resource. The caller owns the selection: the widget reads selectedIndex and
 * reports taps through onClick with the tapped position, so the caller must store that index and
 * pass it back in. The preview does this with one remembered value.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingListViewStateTab
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
public fun PostingListTab(
  modifier: Modifier = Modifier,
  tabList: List<PostingListViewStateTab>,
  selectedIndex: Int,
  onClick: (Int) -> Unit,
) {
  // There is no else branch, so an empty tabList falls through both cases and emits no UI.
  when {
    tabList.size > 1 -> {
      // divider = {} replaces the default divider with nothing, so no line is drawn under the row.
      TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
          .clip(RoundedCornerShape(5))
          .semantics { testTag = "posting_warehouse_tab_row" },
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        contentColor = OzonTheme.colors.ozAccentPrimary,
        divider = {},
      ) {
        // The list position is the index sent to onClick. With [FBS, FBO], tapping FBO calls
        // onClick(1).
        tabList.forEachIndexed { index, tab ->
          Tab(
            selected = selectedIndex == index,
            onClick = { onClick(index) },
            modifier = Modifier.clip(RoundedCornerShape(5)),
            // The already selected tab is not clickable
            enabled = selectedIndex != index,
            text = {
              val textResId = when (tab) {
                // No else is needed because both values are covered. A new tab value would need a
                // label added here.
                PostingListViewStateTab.FBO -> R.string.postings_fbo_tab_label
                PostingListViewStateTab.FBS -> R.string.postings_fbs_tab_label
              }
              val tabTextColor = if (selectedIndex == index) {
                OzonTheme.colors.ozTextPrimary
              } else {
                OzonTheme.colors.ozTextSecondary
              }

              Text(
                text = stringResource(textResId),
                color = tabTextColor,
                style = OzonTheme.typography.bodyMAC
              )
            }
          )
        }
      }
    }
    // A single tab leaves nothing to switch between. The "single" label variant is shown as a
    // plain title, and selectedIndex and onClick are not used.
    tabList.size == 1 -> {
      val textResId = when (tabList.first()) {
        PostingListViewStateTab.FBO -> R.string.postings_fbo_single_tab_label
        PostingListViewStateTab.FBS -> R.string.postings_fbs_single_tab_label
      }

      Text(
        text = stringResource(textResId),
        modifier = modifier
          .fillMaxWidth()
          .padding(vertical = 14.dp)
          .semantics { testTag = "posting_warehouse_title" },
        color = OzonTheme.colors.ozTextPrimary,
        textAlign = TextAlign.Center,
        style = OzonTheme.typography.bodyLBold,
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun WarehouseTabPreview() {
  // One index is shared by both previews. Selecting FBO in the first row sets it to 1, and the
  // single-tab preview receives that value but ignores it.
  val selectedTabIndex = remember { mutableStateOf(0) }

  val tabList = listOf(
    PostingListViewStateTab.FBS,
    PostingListViewStateTab.FBO
  )
  val tabListOne = listOf(
    PostingListViewStateTab.FBS
  )
  OzonTheme {
    Column(modifier = Modifier) {
      PostingListTab(
        modifier = Modifier,
        tabList = tabList,
        selectedIndex = selectedTabIndex.value,
        onClick = { selectedTabIndex.value = it }
      )
      Spacer(modifier = Modifier.height(10.dp))
      PostingListTab(
        modifier = Modifier,
        tabList = tabListOne,
        selectedIndex = selectedTabIndex.value,
        onClick = { selectedTabIndex.value = it }
      )
    }
  }
}
