/*
 * Builds the credit screen: a scrolling column of fixed sections followed by one expandable entry
 * per FAQ item, with a navigation bar and bottom bar in the same Box. Back clicks and bottom bar
 * events both reach the caller as BottomBarItem values through the single onAction callback.
 */
package ru.renlero.seller.credit.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.credit.presentation.models.FaqVO
import ru.renlero.seller.credit.presentation.widgets.BottomBar
import ru.renlero.seller.credit.presentation.widgets.ExpandableText
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithClose

@Composable
internal fun CreditScreen(
    questionAnswerList: Array<FaqVO>,
    onAction: (BottomBarItem) -> Unit,
) {
    // Box stacks its children, so the navigation bar, list and bottom bar overlap and later ones
    // draw on top.
    Box(
        Modifier
            .fillMaxSize(1f)
            .background(OzonTheme.colors.white)
    ) {
        // Back sends BottomBarItem.Close; the close button gets an empty handler and does nothing.
        NavigationBarWithClose(
            title = stringResource(ru.renlero.seller_app.R.string.credit_title),
            showDivider = false,
            onBackClick = { onAction.invoke(BottomBarItem.Close) },
            onCloseClick = {}
        )
        // The padding sits inside the scroll area, so the first item starts 64 dp from the top and
        // the last ends 104 dp from the bottom.
        HitchLazyColumn(
            contentPadding = PaddingValues(
                top = 64.dp,
                bottom = 104.dp
            ),
            content = {
                item {
                    HeaderScreen()
                }
                item {
                    MoneyCard()
                }
                item {
                    CreditScheme()
                }
                item {
                    Advantages()
                }
                item {
                    FastDeliveryCard()
                }
                item {
                    CreditHistoryCard()
                }
                item {
                    WithoutDocumentsCard()
                }
                item {
                    // FAQ entries follow, keyed by enum name, which is unique per entry; only the
                    // entry at lastIndex gets true as its last flag, and an empty array adds none.
                    QuestionsTitle()
                }
                itemsIndexed(
                    items = questionAnswerList,
                    key = { _, it -> it.name }
                ) { index, it ->
                    ExpandableText(
                        it.question.asString(),
                        it.answer.asString(),
                        it.answerSublist,
                        index == questionAnswerList.lastIndex
                    )
                }
            }
        )
        // Gets the same onAction as the back button.
        BottomBar(onAction = onAction)
    }
}

/**
 * The preview passes a no-op handler, so clicks do nothing.
 */
@Preview
@Composable
private fun CreditScreenPreview() {
    OzonTheme {
        CreditScreen(
            questionAnswerList = FaqVO.values(),
            onAction = {}
        )
    }
}
