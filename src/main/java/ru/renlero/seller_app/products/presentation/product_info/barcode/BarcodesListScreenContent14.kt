/*
 * Draws the barcode screen body as a full-width column on the theme background. Its single child
 * is chosen from state.screenState: a progress indicator, an error view with a retry button, or
 * the barcode list content. Both stored values pass straight through, and the list content gets
 * the whole state and the same callback, so its actions reach the same handler as the retry
 * button.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress
import ru.renlero.seller_app.products.presentation.widgets.BarcodeScreenContent
import ru.renlero.uikit.theme.LocalSemanticColors

/**
 * state - состояние экрана (загрузка, ошибка, список штрихкодов)
 * onAction - обработчик действий со штрихкодами
 * */
private class BarcodesListScreenContent14(
    private val state: BarcodeViewState,
    private val onAction: (BarcodeAction) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // LocalSemanticColors.current is read during composition, so the background follows
        // whichever semantic colour set is provided above this call.
        Column(
            Modifier
                .background(LocalSemanticColors.current.background)
                .fillMaxWidth(),
        ) {
            // LOADING and ERROR get dedicated views. Every other screen state, including any added
            // later, falls to the barcode list.
            when (state.screenState) {
                // While loading, only the progress indicator is drawn and the barcode list in the
                // state is not shown.
                ProductBarcodeStates.LOADING -> Progress()
                ProductBarcodeStates.ERROR -> {
                    // The texts and image are resource ids. The button only emits Refresh through
                    // onAction and leaves the actual reload to whoever handles actions.
                    ErrorMessageStyled(
                        titleTextResId = R.string.error_load_data,
                        image = R.drawable.errors,
                        descriptionTextResId = R.string.network_error_text_refresh_page,
                        buttonTextResId = R.string.error_refresh_label,
                        onClick = { onAction(BarcodeAction.Refresh) },
                    )
                }

                else -> BarcodeScreenContent(
                    state = state,
                    onAction = onAction,
                )
            }
        }
    }
}
