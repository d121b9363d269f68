/*
 * Draws the barcode screen as up to three titled sections of barcode rows with an add button on
 * top. BarcodeScreenContent reads barcodeGroups from the view state and feeds the accepted,
 * pending and failed lists, in that order, into BarcodeList. Each BarcodeList draws a
 * BarcodeListHeader and then one row per item. Every user interaction goes up through the same
 * onAction callback as a BarcodeAction: Click for a row, Edit for a header and AddNew for the
 * button.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.model.BarcodeItemVO
import ru.renlero.seller_app.products.presentation.model.BarcodeStatusVO
import ru.renlero.seller_app.products.presentation.product_info.barcode.BarcodeAction
import ru.renlero.seller_app.products.presentation.product_info.barcode.BarcodeViewState
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

@Composable
fun BarcodeList(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    isEditable: Boolean,
    isClickable: Boolean = false,
    barcodeListVo: List<BarcodeItemVO>,
    onAction: (BarcodeAction) -> Unit
) {
    // An empty list draws nothing, not even its header. This early return also guards the first()
    // call below, which would throw on an empty list.
    if (barcodeListVo.isEmpty()) {
        return
    }

    Column(
        modifier = modifier.background(
            color = OzonSemanticColors.current.background
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header takes its status from the first item only, so the code assumes every item in
        // one list shares a status. That status is what an Edit action carries.
        BarcodeListHeader(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = title,
            subTitle = subTitle,
            barcodeListType = barcodeListVo.first().status,
            isEditable = isEditable,
            onAction = onAction
        )

        // Only the start is padded here; each row adds its own end padding. The dividers therefore
        // begin 16dp in but run to the right edge.
        Column(
            modifier = Modifier.padding(
                start = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // With enabled = false the clickable modifier ignores taps, so non-clickable lists
            // never emit Click.
            barcodeListVo.forEachIndexed { index, barcodeItemVO ->

                Column(
                    modifier = Modifier.clickable(enabled = isClickable) {
                        // The whole item is sent, not just its barcode text, so the handler can
                        // use any of its fields.
                        onAction(
                            BarcodeAction.Click(
                                barcodeItemVO
                            )
                        )
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .padding(
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 12.dp
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A weight with fill = false lets a long barcode shrink and leave room for
                        // the disclosure icon, without stretching short barcodes across the row.
                        Text(
                            text = barcodeItemVO.barcode,
                            modifier = Modifier.weight(1F, fill = false),
                            color = colorResource(
                                barcodeItemVO.status.colorRes
                            ),
                            style = OzonTheme.typography.body
                        )

                        // The disclosure arrow is shown exactly when rows respond to clicks, so
                        // the visual cue matches the behaviour.
                        if (isClickable) {
                            Image(
                                modifier = Modifier.padding(start = 8.dp),
                                painter = painterResource(R.drawable.ic_s_disclosure),
                                contentDescription = null
                            )
                        }
                    }

                }

                // Dividers go only between rows. For example, three items give two dividers, and a
                // single item gives none.
                if (index != barcodeListVo.lastIndex) {
                    Divider(
                        color = OzonTheme.colors.divider,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}

/**
 * Lays out the title and subtitle on the left and, for editable lists, an edit icon on the right.
 * The text column takes a non-filling weight, so long titles wrap instead of pushing the icon out
 * of the row.
 */
@Composable
fun BarcodeListHeader(
    modifier: Modifier,
    title: String,
    subTitle: String,
    barcodeListType: BarcodeStatusVO,
    isEditable: Boolean,
    onAction: (BarcodeAction) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Column(
            modifier = Modifier.weight(1F, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = OzonTheme.colors.textPrimary,
                style = OzonTheme.typography.title
            )
            Text(
                text = subTitle,
                color = OzonTheme.colors.textSecondary,
                style = OzonTheme.typography.subtitle
            )
        }

        // Lists that cannot be edited get no icon and can never emit Edit.
        if (isEditable) {
            Row(
                horizontalArrangement = Arrangement.End
            ) {

                Image(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .clickable {
                            // Edit carries the list's status rather than a single item, so the
                            // handler learns which group to edit.
                            onAction(
                                BarcodeAction.Edit(
                                    barcodeListType
                                )
                            )
                        },
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = stringResource(R.string.product_detail_edit_action)
                )
            }
        }
    }
}

/**
 * Hosts the three lists and the add button in one Box. The button is declared after the list, so
 * it is drawn over the list's bottom edge.
 */
@Composable
fun BarcodeScreenContent(
    viewState: BarcodeViewState,
    onAction: (BarcodeAction) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // When barcodeGroups is null the Box stays empty, and the add button is not shown either.
        viewState.barcodeGroups?.let {
            LazyColumn {
                // All three sections sit inside a single lazy item, so they are composed together
                // rather than lazily per row. Empty sections collapse to nothing through
                // BarcodeList's early return.
                item {
                    // Only accepted barcodes are clickable. They have no edit icon.
                    BarcodeList(
                        modifier = Modifier.padding(
                            top = 16.dp
                        ),
                        title = stringResource(R.string.product_barcode_accepted),
                        subTitle = stringResource(R.string.product_barcode_pdf_download_label),
                        isEditable = false,
                        isClickable = true,
                        barcodeListVo = it.accepted,
                        onAction = onAction
                    )

                    // Pending and failed lists are editable but not clickable.
                    BarcodeList(
                        modifier = Modifier.padding(
                            top = 24.dp
                        ),
                        title = stringResource(R.string.product_barcode_pending),
                        subTitle = stringResource(R.string.product_barcode_edit_label),
                        isEditable = true,
                        isClickable = false,
                        barcodeListVo = it.pending,
                        onAction = onAction
                    )

                    BarcodeList(
                        modifier = Modifier.padding(
                            top = 24.dp
                        ),
                        title = stringResource(R.string.product_barcode_failed),
                        subTitle = stringResource(R.string.product_barcode_edit_label),
                        isEditable = true,
                        isClickable = false,
                        barcodeListVo = it.failed,
                        onAction = onAction
                    )
                    // This trailing space lets the last rows scroll up clear of the button drawn
                    // over the list.
                    Spacer(modifier = Modifier.height(84.dp))
                }
            }

            // The button is aligned to the bottom of the Box, not placed in the scrolling content,
            // so it stays fixed while the list scrolls.
            LargeButton(
                modifier = Modifier
                    .align(
                        Alignment.BottomCenter
                    )
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                text = stringResource(R.string.product_barcode_add_new_label),
                state = LargeButtonState.Primary,
                onClick = {
                    onAction(
                        BarcodeAction.AddNew
                    )
                }
            )
        }
    }
}
