/*
 * Renders the supply details screen from a SupplyDetailsState and reports every user interaction
 * as a DetailAction through one onAction callback. SupplyDetailsScreen wraps the body in
 * pull-to-refresh and picks content, an error screen or a shimmer by state.mode. In content mode,
 * a navigation bar, a parent-order header with an optional status chip, a tab row and a pager are
 * stacked top to bottom. The tab row and the pager share one PagerState created in ScreenContent.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import ru.renlero.seller.supplies.detail.presentation.DetailAction
import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsState
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailsMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.SpacerVertical
import ru.renlero.uikit.widgets.TabData
import ru.renlero.uikit.widgets.TabsHolderData
import ru.renlero.uikit.widgets.TabsHolderWithCount
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon
import details.ParentOrderInfo
import details.SupplyDetailsVO

@Composable
internal fun SupplyDetailsScreen(
    state: SupplyDetailsState,
    onAction: (action: DetailAction) -> Unit,
) {
    SwipeRefreshWidget(
        modifier = Modifier.background(color = OzonTheme.colors.ozBgPrimary, shape = RectangleShape),
        isRefreshing = state.isRefreshing,
        swipeEnabled = state.isRefreshing.not(),
        onRefresh = remember(onAction) { { onAction(DetailAction.OnRefreshRequested) } }
    ) {
        // Every mode renders inside the refresh wrapper, so pulling to refresh also works from the
        // error and loading screens.
        when (state.mode) {
            SupplyDetailsMode.Content -> ScreenContent(state, onAction)
            SupplyDetailsMode.ErrorUnknown -> ScreenUnknownError(onAction)
            SupplyDetailsMode.ErrorNetwork -> ScreenNetworkError(onAction)
            SupplyDetailsMode.Loading -> SupplyDetailsShimmerScreen()
        }
    }
}

@Composable
internal fun ScreenContent(
    state: SupplyDetailsState,
    onAction: (action: DetailAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // selectedTabIndex is only the starting page; once remembered, later changes to the index
        // in state do not move this pager.
        val pagerState = rememberPagerState(state.selectedTabIndex)
        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.supplies_details_nav_bar_title),
            onNavigationClicked = remember(onAction) { { onAction(DetailAction.OnBackPressed) } }
        )

        val data = state.supplyDetailsVO

        ParentOrderInfoWidget(data.supplyDetailsHeaderVO, onAction)

        SuppliesTabs(data, onAction, pagerState)

        // There is one page per category entry, so an empty category list gives a pager with no
        // pages.
        val pageCount = data.category.size

        HorizontalPager(
            userScrollEnabled = false,
            state = pagerState,
            count = pageCount,
            key = remember(state) { { page -> state.supplyDetailsVO.category[page] } },
        ) { page ->
            when (state.supplyDetailsVO.category[page]) {
                // The SUPPLY page reads the whole SupplyDetailsVO, while the PRODUCT page reads
                // the separate state.productVO.
                SupplyDetailItemVO.SUPPLY -> SupplyInfoWidget(state.supplyDetailsVO, onAction)
                SupplyDetailItemVO.PRODUCT -> ProductListWidget(state.productVO, onAction)
            }
        }
    }
}

@Composable
private fun SuppliesTabs(
    data: SupplyDetailsVO,
    onAction: (action: DetailAction) -> Unit,
    pagerState: PagerState,
) {
    val tabs = data.category
    // With zero or one category, no tab row is drawn, but the pager still shows its single page.
    if (tabs.count() <= 1) return
    // Enum ordinals serve both as indices into tabs and as the tab index sent in OnTabChanged.
    val t0 = SupplyDetailItemVO.SUPPLY.ordinal
    val t1 = SupplyDetailItemVO.PRODUCT.ordinal

    // The titles are looked up once, with no remember key, then resolved to strings that the click
    // handler compares against.
    val t0name = remember { tabs[t0].getTitle() }.resolveCompose()
    val t1name = remember { tabs[t1].getTitle() }.resolveCompose()

    // Maps the clicked tab's text back to an index by string equality; text matching neither title
    // triggers no action. The handler is remembered without keys, so it keeps the first onAction
    // it captured.
    val onClick = remember {
        { text: String ->
            when (text) {
                t0name -> onAction(DetailAction.OnTabChanged(t0))
                t1name -> onAction(DetailAction.OnTabChanged(t1))
            }
        }
    }
    // Labels are resolved in category order, so tab position follows the order of data.category.
    val tabsHolder = tabs.map { TabData(it.getTitle().resolveCompose()) }
    TabsHolderWithCount(
        tabsHolderData = TabsHolderData(tabs = tabsHolder),
        pagerState = pagerState,
        isScrollable = false,
        modifier = Modifier.padding(top = 8.dp),
        onTabClick = onClick
    )
}

@Composable
private fun ParentOrderInfoWidget(
    parentOrderInfo: ParentOrderInfo,
    onAction: (action: DetailAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Wraps the copied number in OnNumberCopied; it is remembered without keys, so it holds
        // the first onAction.
        val onCopyAction = remember { { number: String -> onAction(DetailAction.OnNumberCopied(number)) } }
        SpacerVertical(size = 8.dp)
        ParenOrderInfoWidget(parentOrderInfo, onCopyAction)
        SpacerVertical(size = 8.dp)
        // The chip appears only when suppliesState is non-null and getBadge returns a badge;
        // otherwise the header ends after the second spacer.
        parentOrderInfo.suppliesState?.getBadge()?.let {
            val title = it.title.resolveCompose()
            ChipWithText(
                modifier = Modifier.padding(vertical = 6.dp),
                text = title,
                sizeStyle = ButtonSizeStyle.SmallStyle,
                textColor = it.textColor.resolve(),
                backgroundColor = it.badgeColor.resolve(),
            )
        }
    }
}
