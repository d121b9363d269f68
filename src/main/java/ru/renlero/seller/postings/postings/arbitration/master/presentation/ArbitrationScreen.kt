/*
 * Draws the arbitration request form from a single ArbitrationViewState and reports user actions
 * as ArbitrationEvent values through onAction, so the screen keeps no state of its own. A
 * scrolling list holds an optional disclaimer, the posting info, the reason field, the file upload
 * button and one row per attached file. The submit button sits under the list, and a snackbar and
 * a fullscreen loader are drawn over both. The launcher goes straight to the upload button widget
 * and may be null, as in every preview below, each of which renders the screen with different flag
 * values.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent.OnBackClicked
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent.OnCancelClicked
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent.OnDisclaimerShown
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent.OnReasonEntered
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent.OnRetryClicked
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent.OnSubmitClicked
import ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets.ArbitrationPostingInfo
import ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets.LoadFileButtonWidget
import ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets.LoadedFileItem
import ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets.ReasonTextWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL
import ru.renlero.uikit.widgets.DisclaimerWithButton
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBack

/**
 * The composable only reads state, so every visible change has to come from a new state produced
 * after an onAction call.
 */
@Composable
fun ArbitrationScreen(
    state: ArbitrationViewState,
    onAction: (ArbitrationEvent) -> Unit,
    launcher: ActivityResultLauncher<Intent>?
) {
    // The Box stacks its children in declaration order, which is why the snackbar and loader,
    // declared after the Column, are drawn on top of it.
    Box {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            NavigationBarWithBack(
                stringResource(R.string.posting_arbitration_title),
                onClick = { onAction(OnBackClicked) }
            )
            // weight(1f) gives the list only the height left over after the navigation bar and the
            // button box, which keeps the submit button pinned at the bottom however long the file
            // list grows.
            HitchLazyColumn(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgPrimary)
                    .weight(1f)
            ) {
                // рендерим дисклеймер, информацию об отправлении и причину
                item {
                    // The disclaimer appears only when the state carries one, and its text comes
                    // from the resource id it holds; its close button sends OnCancelClicked.
                    if (state.arbitrationDisclaimer != null) {
                        DisclaimerWithButton(
                            Modifier
                                .background(OzonTheme.colors.ozBgSecondary)
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            DisclaimerPreset.NORMAL,
                            stringResource(state.arbitrationDisclaimer.textId),
                            stringResource(R.string.close)
                        ) { onAction(OnCancelClicked) }
                    }
                    // The posting info block below reports its click as OnDisclaimerShown.
                    Spacer(Modifier.height(8.dp))
                    // The trailing lambda opens the postings' list from the posting info block.
                    ArbitrationPostingInfo(
                        Modifier.background(OzonTheme.colors.ozBgSecondary),
                        state.arbitrationPostingList
                    ) { onAction(OnDisclaimerShown) }
                    Spacer(Modifier.height(8.dp))
                    // The field shows state.reasonMessage and sends every edit as OnReasonEntered,
                    // so typed text appears only once the handler puts it back into the state; the
                    // error flag is passed separately, so whatever produces the state decides when
                    // the reason is invalid.
                    ReasonTextWidget(
                        Modifier.background(OzonTheme.colors.ozBgSecondary),
                        state.reasonMessage,
                        state.isReasonMessageError
                    ) { onAction(OnReasonEntered(it)) }
                    Spacer(Modifier.height(8.dp))
                }
                // рендерим кнопку загрузки файла
                item {
                    // This widget gets the whole state and the launcher instead of onAction, so
                    // picking a file goes through the launcher's result callback rather than
                    // through this screen.
                    LoadFileButtonWidget(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(OzonTheme.colors.ozBgSecondary),
                        state = state,
                        launcher = launcher
                    )
                }
                // рендерим список файлов
                items(
                    state.fileList,
                    key = { files -> files.id }
                ) { file ->
                    LoadedFileItem(file, onAction)
                }
                // Rows above are keyed by file id, so ids must be unique within fileList, because
                // a lazy list throws on duplicate keys. This trailing 16 dp gap keeps the last row
                // off the button area.
                item {
                    Spacer(Modifier.height(16.dp))
                }
            }
            // The button lives outside the lazy list, so it stays visible while the list scrolls.
            Box(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
            ) {
                // Whether submit is allowed is decided entirely by state.isButtonEnabled; this
                // screen does no validation of its own before sending OnSubmitClicked.
                AppButtonL(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(16.dp),
                    enabled = state.isButtonEnabled,
                    text = stringResource(R.string.posting_arbitration_button_title),
                    onClick = { onAction(OnSubmitClicked) }
                )
            }
        }
        // показываем уведомление
        state.snackbar?.let { snackbar ->
            SwipeableBradeLinContainer(
                key = snackbar.uuid,
                modifier = Modifier.padding(8.dp),
                onDismiss = { onAction(OnRetryClicked) }
            ) {
                // The snackbar's uuid is the container key, and swiping it away sends
                // OnRetryClicked; its message and icon colour are converted to a string and a
                // colour here, during composition.
                Notification(
                    iconId = snackbar.iconId,
                    message = snackbar.message.asString(),
                    iconColor = snackbar.iconColor.resolve()
                )
            }
        }
        // показываем лоадер на весь экран
        if (state.isFullscreenLoading) {
            // Declared last, the loader draws above both the form and any snackbar.
            FullscreenLoader()
        }
    }
}

// <--------------------------------------------------------->
// | Preview                                                 |
// <--------------------------------------------------------->

@Preview
@Composable
fun ArbitrationScreenPreview(){
    // Renders the form with the submit button disabled, no loader and all other fields at their
    // ArbitrationViewState defaults.
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = false,
                isFullscreenLoading = false
            ),
            onAction = {},
            launcher = null
        )
    }
}

/**
 * Enabled button, no loader, other fields left at their defaults.
 */
@Preview
@Composable
fun ArbitrationScreenFileErrorPreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = true,
                isFullscreenLoading = false
            ),
            onAction = {},
            launcher = null
        )
    }
}

/**
 * Same flag values as the preview above: enabled button, no loader.
 */
@Preview
@Composable
fun ArbitrationScreenFileLoadedPreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = true,
                isFullscreenLoading = false
            ),
            onAction = {},
            launcher = null
        )
    }
}

/**
 * Disabled button and no loader, the same state as the first preview.
 */
@Preview
@Composable
fun ArbitrationScreenFileLoadingPreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = false,
                isFullscreenLoading = false
            ),
            onAction = {},
            launcher = null
        )
    }
}


/**
 * Enabled button, no loader, every other field at its default.
 */
@Preview
@Composable
fun ArbitrationScreenFileWithErrorPreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = true,
                isFullscreenLoading = false
            ),
            onAction = {},
            launcher = null
        )
    }
}


/**
 * Fullscreen loader over a form with no files and a disabled button.
 */
@Preview
@Composable
fun ArbitrationScreenWaitingResponsePreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = false,
                isFullscreenLoading = true,
                fileList = listOf()
            ),
            onAction = {},
            launcher = null
        )
    }
}


/**
 * Disabled button, no loader and an explicitly empty file list.
 */
@Preview
@Composable
fun ArbitrationScreenWriteErrorPreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = false,
                isFullscreenLoading = false,
                fileList = listOf()
            ),
            onAction = {},
            launcher = null
        )
    }
}


/**
 * Enabled button under the fullscreen loader, with no files.
 */
@Preview
@Composable
fun ArbitrationScreenFullEntranceErrorPreview(){
    OzonTheme {
        ArbitrationScreen(
            state = ArbitrationViewState(
                isButtonEnabled = true,
                isFullscreenLoading = true,
                fileList = listOf()
            ),
            onAction = {},
            launcher = null
        )
    }
}
