/*
 * Provides bottom-sheet wrappers that share one rounded-top surface with a nested-scroll
 * connection. BottomSheetContainer wraps BottomSheetLayout, which subcomposes a header and a
 * vertically scrolling column and places both at the origin. It pads the top of the column by the
 * measured header height, so the header stays fixed above the scrolling content.
 * BottomSheetLazyContainer instead puts an optional sticky header and the caller's items into a
 * LazyColumn on the same surface.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import nestedscroll.rememberNestedScrollConnection
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Общая поверхность для BottomSheet контента.
 * Даёт скруглённые верхние углы и цвет фона.
 */
@Composable
fun SurfaceViewWithNestedScroll(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The connection is remembered, so one instance survives recompositions. It is attached to the
    // Box below, which lets the surface take part in the nested scrolling of its children.
    val nestedScrollConnection = rememberNestedScrollConnection()
    Box(
        modifier = modifier
            .clip(TopCornerShape)
            .background(OzonTheme.colors.ozBgSecondary, TopCornerShape)
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        content()
    }
}

/**
 * Базовый BottomSheet с sticky header.
 */
@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    headerContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier goes to the inner scrolling Column, not to the surface, and the
    // surface always fills the available size.
    SurfaceViewWithNestedScroll {
        BottomSheetLayout(
            modifier = modifier,
            scrollState = scrollState,
            headerContent = headerContent,
            contentContent = content,
        )
    }
}

/**
 * Layout для BottomSheet: шапка фиксирована, content под шапкой скроллится.
 */
@Composable
fun BottomSheetLayout(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    headerContent: @Composable BoxScope.() -> Unit = {},
    contentContent: @Composable ColumnScope.() -> Unit,
) {
    // The header is subcomposed and measured first because its height decides the spacer that is
    // composed into the content slot.
    SubcomposeLayout { constraints ->
        val headerPlaceable = subcompose(BottomSheetLayoutSlots.HEADER) {
            Box { headerContent() }
        }[0].measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight))

        // The pixel height is converted with the layout density; for example, a 112 px header at
        // density 2.0 gives a 56 dp spacer.
        val headerHeight = headerPlaceable.height.toDp()

        val contentPlaceable = subcompose(BottomSheetLayoutSlots.CONTENT) {
            Column(modifier.verticalScroll(scrollState)) {
                // Reserves space equal to the header, so at scroll zero the first content sits
                // just below it and then scrolls away underneath it.
                columnSpacerHeight(headerHeight)
                contentContent()
            }
        }[0].measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight))

        // The height follows the measured content column, and the width takes the full maximum
        // width.
        layout(
            width = constraints.maxWidth,
            height = contentPlaceable.height,
        ) {
            // Both children start at the origin, and the slot zIndex values decide which one draws
            // on top where they overlap.
            headerPlaceable.place(0, 0, zIndex = BottomSheetLayoutSlots.HEADER.zIndex)
            contentPlaceable.place(0, 0, zIndex = BottomSheetLayoutSlots.CONTENT.zIndex)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomSheetLazyContainer(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    stickyHeader: (@Composable LazyItemScope.() -> Unit)? = null,
    content: LazyListScope.() -> Unit
) {
    SurfaceViewWithNestedScroll {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding
        ) {
            // No header item is added when this is null, so the items from content() start the
            // list.
            if (stickyHeader != null) {
                stickyHeader { stickyHeader() }
            }

            content()
        }
    }
}

/**
 * Used for both the clip and the background, so the fill follows the same 20 dp rounded top
 * corners.
 */
val TopCornerShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
