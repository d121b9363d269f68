/*
 * Builds a vertically scrolling FAQ detail sheet from viewState.faqDetail. From top to bottom it
 * shows a slide indicator, a title row with a close icon, and then each content block in order. A
 * block is drawn as a paragraph, as a bullet list through FaqDetailList, or as a full-width
 * secondary button. User input leaves only through onAction: the cross icon sends Close, and a
 * button block sends ButtonClick with that block's url. The gap after each block depends on the
 * block's type, and a fixed 16-unit gap ends the column.
 */
package ru.renlero.seller.products.garmeZo.faqDetail.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import faq.FaqBlock
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailAction
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun FaqDetailScreen(
    viewState: FaqDetailViewState,
    onAction: (FaqDetailAction) -> Unit
) {
    // Inside this with, title and content resolve against viewState.faqDetail, so both read from
    // that one object.
    with(viewState.faqDetail) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            columnSpacerHeight(8f)

            SlideIndicatorColumnScope()

            columnSpacerHeight(11f)

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f makes the title fill the row except for the close icon at the end.
                // maxLines 2 cuts longer titles after their second line.
                Text(
                    title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, end = 8.dp),
                    color = OzonTheme.colors.ozTextPrimary,
                    maxLines = 2,
                    style = OzonTheme.typography.headM
                )

                Icon(
                    painter = painterResource(R.drawable.ic_m_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = {
                                onAction(
                                    FaqDetailAction.Close
                                )
                            }
                        ),
                    tint = OzonTheme.colors.ozTextPrimary
                )
            }

            columnSpacerHeight(11f)

            // Blocks are drawn in list order. The when has branches for the Paragraph,
            // UnorderedList and Button kinds of FaqBlock.
            content.forEachIndexed { index, faqBlock ->
                when (faqBlock) {
                    is FaqBlock.Paragraph -> {
                        Text(
                            faqBlock.text,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = OzonTheme.colors.ozTextPrimary,
                            style = OzonTheme.typography.bodyL
                        )
                    }

                    is FaqBlock.UnorderedList -> {
                        // FaqDetailList is declared as a ColumnScope extension. It can be called
                        // here only because this code runs inside the Column's content lambda.
                        FaqDetailList(
                            faqBlock.list
                        )
                    }

                    is FaqBlock.Button -> {
                        // The url is handed to onAction as it is.
                        AppButtonLSecondarySubtitle(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        ,
                            text = faqBlock.text,
                            subtitle = null,
                            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                            onClick = {
                                onAction(
                                    FaqDetailAction.ButtonClick(
                                        faqBlock.url
                                    )
                                )
                            }
                        )
                    }
                }

                // The gap is chosen by the block just drawn: 24 after a list, 12 after any other
                // block, and none after the last block. For example, a paragraph, a list and then
                // a button give gaps of 12 and then 24.
                if (index != content.lastIndex) {
                    columnSpacerHeight(
                        when (faqBlock) {
                            is FaqBlock.UnorderedList -> 24f
                            else -> {
                                12f
                            }
                        }
                    )
                }
            }

            // This bottom margin is added even when content is empty, so the sheet then ends 16
            // below the title row's 11-unit spacer.
            columnSpacerHeight(16f)
        }
    }
}
