/*
 * Holds two composable lambdas that show file-related UI with fixed inputs. One is a small
 * accent-colored CircularProgressIndicator that can serve as AnimatedVisibility content. The other
 * is a Column that renders LoadedFileItem for two files in CONTENT mode, with onAction doing
 * nothing.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer
import app.core.time.UiText

object LoadedFileItemLambdas {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
     * AnimatedVisibility content; the body never uses the scope.
     */
    val loadingIndicatorLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = OzonTheme.colors.ozAccentPrimary,
            strokeWidth = 3.dp,
        )
    }
    val fileItemLambda: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first file comes from createPreviewFile in CONTENT mode.
            LoadedFileItem(
                fileItem = createPreviewFile(mode = FileModeVO.CONTENT),
                onAction = {}
            )
            VerticalSpacer(8)
            // FileVO is built by hand here with a plain-text name. Its null third argument is
            // positional between named ones, so it must stay in the third parameter slot.
            LoadedFileItem(
                fileItem = FileVO(
                    id = "",
                    fileName = UiText.PlainText("Имя файла.тип"),
                    null,
                    mode = FileModeVO.CONTENT
                ),
                onAction = {}
            )
        }
    }
}
