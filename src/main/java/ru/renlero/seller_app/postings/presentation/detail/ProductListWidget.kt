/*
 * Renders the product rows of a posting's detail screen as a Compose column, one block per
 * product, each ending in a divider. Each block shows name, price and article and, when the
 * product allows it, an Android StepperView whose minus and plus buttons send Decrement and
 * Increment actions carrying the product's list index. When a product needs mandatory marks and
 * the state asks to show them, input fields for those marks follow, with values and errors read
 * from the product's exemplars or from the separate mandatory-marks state. All edits and icon taps
 * go back through onAction, keyed by productId and mark index; the widget holds no state of its
 * own.
 */
package ru.renlero.seller_app.postings.presentation.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.view.StepperView
import ru.renlero.seller_app.postings.presentation.mandatory.MandatoryMarkInputState
import ru.renlero.seller_app.postings.presentation.model.PostingDetailUiState
import ru.renlero.seller_app.postings.presentation.widgets.HintTextField
import ru.renlero.seller_app.postings.presentation.widgets.HintTextFieldType
import ru.renlero.uikit.theme.LocalSemanticColors
import timber.log.Timber

@Composable
fun ProductListWidget(
    modifier: Modifier = Modifier,
    state: PostingDetailUiState?,
    onAction: (PostingDetailAction) -> Unit,
) {
    // Nothing is drawn when the state or its product list is null, while an empty list gives an
    // empty column.
    if (state == null) return
    val productList = state.details?.products ?: return

    Column(modifier = modifier) {
        productList.forEachIndexed { index, product ->
            val price = product.price * product.quantity
            Spacer(Modifier.height(12.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // A quantity above one is appended to the name, so quantity 3 gives "Name x 3".
                // The price handed to the price slot is the unit price times the quantity.
                val name = if (product.quantity > 1) product.name + " x " + product.quantity else product.name
                ArticleStepperSquare(
                    name = {
                        Text(
                            text = name,
                            modifier = Modifier.padding(bottom = 5.dp),
                            color = LocalSemanticColors.current.textSecondary,
                        )
                    },
                    price = {
                        Text(
                            text = PriceFormatting.z(price, LocalContext.current).toString(),
                            color = LocalSemanticColors.current.textSecondary,
                        )
                    },
                    article = {
                        Text(
                            text = product.article,
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = LocalSemanticColors.current.textPrimary,
                        )
                    },
                    stepper = {
                        if (product.hasStepper) {
                            // The factory builds the StepperView once, and its listeners capture
                            // the index and onAction from that composition. The update block
                            // re-applies product.viewState on every recomposition.
                            AndroidView(
                                factory = { context ->
                                    StepperView(context).apply {
                                        binding.minus.setOnClickListener {
                                            onAction(PostingDetailAction.Decrement(index))
                                        }
                                        binding.plus.setOnClickListener {
                                            onAction(PostingDetailAction.Increment(index))
                                        }
                                    }
                                },
                                update = { view ->
                                    view.setViewState(product.viewState)
                                },
                            )
                        }
                    },
                )
            }
            // Mark inputs appear only when the product requires marks and the screen-level flag
            // allows them to be shown.
            if (product.isMandatoryMarkRequired && state.showMandatoryMarks) {
                val productId = product.productId
                // In exemplar mode there is one candidate field per exemplar, and none when
                // exemplars is null. Otherwise there is one per unit of quantity, so quantity 2
                // gives mark indexes 0 and 1.
                val markCount = if (state.isExemplarMode) product.exemplars?.size ?: 0 else product.quantity
                // This entry supplies each field's error flag and message. getOrNull leaves them
                // unset when it holds fewer marks than there are fields.
                val markProduct = state.mandatoryMarks?.products?.find { it.productId == productId }
                var shownCount = 0
                for (markIndex in 0 until markCount) {
                    val mark = markProduct?.marks?.getOrNull(markIndex)
                    // Exemplar mode takes the text from the exemplar's own mark. Otherwise the
                    // text comes from the marks state, and a missing product or index there is
                    // caught, logged and shown as empty text.
                    val value = if (state.isExemplarMode) {
                        state.details?.products?.find { it.productId == productId }
                            ?.exemplars?.get(markIndex)?.mark ?: ""
                    } else {
                        state.mandatoryMarks?.let { marksState ->
                            runCatching {
                                marksState.products.find { it.productId == productId }!!.marks[markIndex].value
                            }.getOrElse { error ->
                                Timber.tag(MandatoryMarkInputState::class.java.simpleName)
                                Timber.e(error)
                                ""
                            }
                        } ?: ""
                    }
                    // In exemplar mode only exemplars that already have a mark get an input field
                    if (state.isExemplarMode && value.isBlank()) continue
                    // shownCount counts only the fields actually drawn, so numbered placeholders
                    // stay consecutive when unmarked exemplars are skipped. For example, exemplars
                    // marked at indexes 0 and 2 are labelled 1 and 2.
                    shownCount++

                    val isSingleMark = state.mandatoryMarks?.products
                        ?.find { it.productId == productId }?.marks?.size == 1
                    // The single-mark placeholder wins when the marks state holds exactly one mark
                    // for this product. Any other non-null marks state gives the numbered
                    // placeholder based on shownCount.
                    val placeholder = when {
                        isSingleMark -> stringResource(R.string.postings_mandatory_mark_input_dialog_placeholder_single)
                        state.mandatoryMarks != null -> stringResource(
                            R.string.postings_mandatory_mark_input_dialog_placeholder,
                            shownCount,
                        )
                        else -> {
                            // Without a marks state, the exemplar list decides. One exemplar gives
                            // the single placeholder, and in exemplar mode fewer than two filled
                            // marks also do; every other case is numbered.
                            val exemplars = state.details?.products?.find { it.productId == productId }?.exemplars
                            if (exemplars?.size == 1) {
                                stringResource(R.string.postings_mandatory_mark_input_dialog_placeholder_single)
                            } else if (state.isExemplarMode) {
                                val filledCount = exemplars?.filter { !it.mark.isNullOrBlank() }?.size ?: 0
                                if (filledCount < 2) {
                                    stringResource(R.string.postings_mandatory_mark_input_dialog_placeholder_single)
                                } else {
                                    stringResource(
                                        R.string.postings_mandatory_mark_input_dialog_placeholder,
                                        shownCount,
                                    )
                                }
                            } else {
                                stringResource(
                                    R.string.postings_mandatory_mark_input_dialog_placeholder,
                                    shownCount,
                                )
                            }
                        }
                    }

                    // Exemplar mode picks the copy icon and passes its flag into two positional
                    // options of HintTextField. Other modes use the scanner icon.
                    val iconRes = if (state.isExemplarMode) R.drawable.ic_m_copy else R.drawable.ic_m_scanner
                    // Text changes and icon taps report productId and markIndex, which is the
                    // position in the full mark list, not shownCount. Without a marks entry no
                    // error is flagged, and the message falls back to the empty-string resource.
                    HintTextField(
                        value,
                        Modifier.padding(bottom = 12.dp),
                        placeholder,
                        { text -> onAction(PostingDetailAction.MandatoryMarkChanged(productId, markIndex, text)) },
                        { text -> onAction(PostingDetailAction.MandatoryMarkIconClicked(productId, markIndex, text)) },
                        iconRes,
                        state.isExemplarMode,
                        mark?.isError ?: false,
                        state.isExemplarMode,
                        stringResource(mark?.errorRes ?: R.string.empty_string),
                        HintTextFieldType.OLD_UI_KIT,
                        enabled = state.isMarkInputEnabled,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )
                }
                // When no field was drawn, this spacer stands in for the bottom padding the last
                // field would have added before the divider.
                if (shownCount == 0) {
                    Spacer(Modifier.height(12.dp))
                }
            }
            // Every product block ends with this gap and divider, whether or not mark fields were
            // shown.
            Spacer(Modifier.height(8.dp))
            Divider(color = colorResource(R.color.lightMoon))
        }
    }
}
