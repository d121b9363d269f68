/*
 * Draws a row of tabs bound to an Accompanist pager, each showing an uppercased title and an
 * optional superscript count. TabsHolderWithCount picks a scrollable or fixed Material tab row,
 * and both rows draw the same Tabs content and TabIndicator. The pager state is the single source
 * of selection: the row's selected index, the indicator and each tab's text color all read its
 * currentPage. A tab click animates the pager to that tab's index in a coroutine scope remembered
 * by the holder, then reports the tab's raw text to the callback.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.renlero.uikit.theme.OzonTheme

/**
 * tabRowPadding is a plain Float read as dp, so the default turns the library's scrollable edge
 * padding back into a number. It is passed only to the scrollable row.
 */
@OptIn(ExperimentalPagerApi::class)
@Suppress("TopLevelComposableFunctions")
@Composable
fun TabsHolderWithCount(
    tabsHolderData: TabsHolderData,
    pagerState: PagerState,
    isScrollable: Boolean,
    modifier: Modifier = Modifier,
    tabRowPadding: Float = TabRowDefaults.ScrollableTabRowPadding.value,
    onTabClick: (String) -> Unit = {}
) {
    // The scope survives recompositions and is handed to every tab, so clicks can launch the
    // suspending pager animation.
    val coroutineScope = rememberCoroutineScope()

    // Selection is derived, not stored. Reading currentPage here recomposes the row whenever the
    // pager lands on another page, whether by swipe or by tab click.
    val selectedTabIndex = pagerState.currentPage
    val backgroundColor = OzonTheme.colors.ozBgSecondary

    // Both branches pass the same indicator and content; only the row type and edgePadding differ.
    if (isScrollable) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = backgroundColor,
            edgePadding = tabRowPadding.dp,
            indicator = { tabPositions ->
                TabIndicator(tabPosition = tabPositions[pagerState.currentPage])
            }
        ) {
            // The caller's modifier is applied to every Tab, not to the row, which always fills
            // the width.
            Tabs(tabsHolderData, pagerState, coroutineScope, onTabClick, modifier)
        }
    } else {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = backgroundColor,
            indicator = { tabPositions ->
                TabIndicator(tabPosition = tabPositions[pagerState.currentPage])
            }
        ) {
            Tabs(tabsHolderData, pagerState, coroutineScope, onTabClick, modifier)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
@Suppress("TopLevelComposableFunctions")
fun TabIndicator(tabPosition: TabPosition) {
    TabRowDefaults.Indicator(
        modifier = Modifier
            .tabIndicatorOffset(tabPosition)
            .height(TabRowDefaults.IndicatorHeight),
        color = OzonTheme.colors.ozAccentPrimary
    )
}

@OptIn(ExperimentalPagerApi::class)
@Suppress("TopLevelComposableFunctions")
@Composable
fun Tabs(
    tabsHolderData: TabsHolderData,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onTabClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    tabsHolderData.tabs.forEachIndexed { index, tab ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = {
                coroutineScope.launch {
                    // animateScrollToPage suspends until the animation ends, so it runs in a
                    // launched coroutine. onTabClick below fires at once, before the pager
                    // arrives.
                    pagerState.animateScrollToPage(index)
                }
                onTabClick(tab.text)
            },
            modifier = modifier
                .clip(RoundedCornerShape(5))
                .testTag(tab.testTag ?: ""),
            text = {
                val isSelected = pagerState.currentPage == index
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            OzonTheme.typography.bodyMAC
                                .toSpanStyle()
                                .copy(
                                    color = if (isSelected) {
                                        // Only the tab matching the pager's current page gets the
                                        // primary text color.
                                        OzonTheme.colors.ozTextPrimary
                                    } else {
                                        OzonTheme.colors.ozTextSecondary
                                    }
                                )
                        ) {
                            append(tab.text.uppercase())
                        }

                        // Only a null count hides the number; zero is not null, so it is still
                        // drawn.
                        tab.count?.let {
                            // the count is drawn as a superscript next to the title
                            withStyle(
                                OzonTheme.typography.caption
                                    .toSpanStyle()
                                    .copy(
                                        color = OzonTheme.colors.ozTextSecondary,
                                        baselineShift = BaselineShift.Superscript
                                    )
                            ) {
                                // The leading space separates number from title. For example,
                                // TabData("Saved", 3) renders "SAVED" followed by " 3" in caption
                                // style.
                                append(" $it")
                            }
                        }
                    }
                )
            }
        )
    }
}

/**
 * The preview builds three tabs without counts in the scrollable row with a fresh pager state, so
 * only uppercased titles render.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TabsPreview() {
    val tabsHolderData = TabsHolderData(
        listOf("Доступные", "Участвую", "Завершенные").map { TabData(it) }
    )
    OzonTheme {
        TabsHolderWithCount(
            tabsHolderData = tabsHolderData,
            pagerState = rememberPagerState(),
            isScrollable = true
        )
    }
}
