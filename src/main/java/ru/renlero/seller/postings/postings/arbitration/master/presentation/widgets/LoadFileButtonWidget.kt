/*
 * Renders a section with a title, a two-part description and a full-width secondary button that
 * starts a document-open intent through a launcher passed in by the caller. The composable reads
 * two values from the arbitration view state: the color for the highlighted part of the
 * description and whether the button is enabled. A preview builds a state with three files in
 * content, loading and error modes, and passes no launcher.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationViewState
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondary
import ru.renlero.uikit.widgets.SpacerColumn

@Composable
fun LoadFileButtonWidget(
    modifier: Modifier = Modifier,
    state: ArbitrationViewState,
    launcher: ActivityResultLauncher<Intent>?
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        SpacerColumn(12.dp)
        Text(
            text = stringResource(R.string.posting_arbitration_download_file_title),
            style = OzonTheme.typography.bodyLBold
        )
        SpacerColumn(8.dp)
        Text(
            text = buildAnnotatedString {
                // The base span style takes the theme's body M typography but forces 14 sp, so
                // both description segments share one size.
                val defaultStyle = OzonTheme.typography.bodyM.toSpanStyle().copy(
                    fontSize = 14.sp
                )
                withStyle(style = defaultStyle) {
                    append(
                        stringResource(R.string.posting_arbitration_download_file_description_new)
                    )
                }
                // The plain and colored segments are separate strings appended into one annotated
                // text, so this space is the only gap between them.
                append(" ")
                // The merge keeps the base style's font settings and overrides only the color,
                // which the state provides and which is resolved inside composition.
                withStyle(style = defaultStyle.merge(SpanStyle(color = state.requireFileWarningColor.resolve()))) {
                    append(
                        stringResource(R.string.posting_arbitration_download_file_colored_description_new)
                    )
                }
            }
        )
        SpacerColumn(8.dp)
        AppButtonLSecondary(
            modifier = Modifier.fillMaxWidth(1f),
            enabled = state.isLoadFileButtonEnabled,
            text = stringResource(R.string.posting_arbitration_download_file_button_title),
            icon = R.drawable.ic_m_attach,
            onClick = {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "*/*"
                launcher?.launch(intent)
            }
        )
        SpacerColumn(8.dp)
    }
}

@Preview
@Composable
fun FileLoadedListWidgetPreview() {
    // Each of the three file modes gets its own preview file, but this widget reads only the
    // warning color and the button's enabled flag from the state.
    val state = ArbitrationViewState(
        fileList = listOf(
            createPreviewFile(mode = FileModeVO.CONTENT),
            createPreviewFile(mode = FileModeVO.LOADING),
            createPreviewFile(mode = FileModeVO.ERROR)
        )
    )

    OzonTheme {
        LoadFileButtonWidget(
            state = state,
            launcher = null
        )
    }
}
