/*
 * Renders a return-info screen from a ReturnInfoState: a navigation bar titled from the state,
 * then a lazy list of sections, each a titled block of key/value rows. Data flows one way, from
 * state.returnInfoVO through ReturnInfoSectionList into ReturnInfoItemList. The only event sent
 * back is the back press, which goes out as ReturnInfoAction.BackClick through onAction.
 */
package ru.renlero.seller.returns.detail.returnInfo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import returnInfo.ReturnInfoItemVO
import returnInfo.ReturnInfoDefaults
import returnInfo.ReturnInfoSectionVO
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoAction
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoState
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.lazyItemSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
public fun ReturnInfoScreen(
    state: ReturnInfoState,
    onAction: (ReturnInfoAction) -> Unit,
) {
    Column(
        Modifier
            .background(OzonTheme.colors.ozBgPrimary)
            .fillMaxSize()
    ) {
        NavigationBarWithOptionalIcon(
            title = state.returnInfoVO.navigationTitle,
            onBackPressed = remember(onAction) {
                { onAction.invoke(ReturnInfoAction.BackClick) }
            }
        )
        columnSpacerHeight(8f)
        ReturnInfoSectionList(
            list = state.returnInfoVO.sectionList
        )
    }
}

@Composable
public fun ReturnInfoSectionList(
    list: List<ReturnInfoSectionVO>,
) {
    HitchLazyColumn {
        // Each section becomes one lazy item. The 8f spacer after it is outside the
        // secondary-background column, so the gap between sections is not painted with that color.
        items(list) { section ->
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                columnSpacerHeight(12f)
                Text(
                    text = section.title,
                    style = OzonTheme.typography.bodyLBold,
                    color = OzonTheme.colors.ozTextPrimary
                )
                columnSpacerHeight(12f)
                ReturnInfoItemList(list = section.items)
            }
            lazyItemSpacerHeight(8f)
        }

    }


}

@Composable
public fun ReturnInfoItemList(
    list: List<ReturnInfoItemVO>?,
) {
    // A null item list draws no rows, so the section shows only its title and spacers.
    list ?: return
    list.forEachIndexed { index, returnInfoItemVO ->
        Column {
            columnSpacerHeight(8f)
            Text(
                text = returnInfoItemVO.key,
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary
            )
            columnSpacerHeight(2f)
            Text(
                text = returnInfoItemVO.value,
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextPrimary
            )
            columnSpacerHeight(8f)
            // Dividers go only between rows. With three items, indices 0 and 1 get one, and index
            // 2, the lastIndex, does not.
            if (index != list.lastIndex)
                Divider()

        }

    }

}


@Preview
@Composable
private fun ReturnInfoScreenPreview() {
    // The preview uses the default return info and a no-op onAction, so back clicks do nothing.
    val state = ReturnInfoState(ReturnInfoDefaults.defaultReturnInfo)
    OzonTheme {
        ReturnInfoScreen(state = state) {}
    }
}
