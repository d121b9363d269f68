/*
 * Draws one dashboard card: a title, then one body chosen from three states, then a bottom gap. An
 * error shows a message and a refresh button. Loading shows a spinner. Otherwise the caller's
 * content is shown. The caller owns the isError and isLoading flags and must clear them itself,
 * since the refresh button only calls back. The theme supplies all colors and text styles.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * The height applies only to the error and loading placeholders, so the card keeps the same size
 * while it moves between those two states. The default content is empty, so a caller that passes
 * none gets a title with no body.
 */
@Composable
fun DashboardWidget(
    title: String,
    isError: Boolean,
    isLoading: Boolean,
    height: Dp,
    onRefreshWidget: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = OzonTheme.typography.headL,
        )
        columnSpacerHeight(12.dp)
        // The error check comes first, so when both isError and isLoading are true the error panel
        // is shown and the spinner is not.
        if (isError) {
            // This uses the same width, height and rounded background as the loading box below, so
            // the card's outline does not jump when it moves from loading to error.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(
                        color = OzonTheme.colors.ozBgSecondary,
                        shape = RoundedCornerShape(8.dp),
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.dashboard_widget_loading_error),
                    color = OzonTheme.colors.ozTextPrimary,
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyM,
                )
                columnSpacerHeight(16.dp)
                // The click is passed straight to onRefreshWidget. Nothing here resets isError, so
                // the panel stays until the caller changes the flags.
                AppButtonNegative(
                    text = stringResource(id = R.string.error_refresh_label),
                    textColor = OzonTheme.colors.ozTextAction,
                    backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                    onClick = onRefreshWidget
                )
            }
        } else if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(
                        color = OzonTheme.colors.ozBgSecondary,
                        shape = RoundedCornerShape(8.dp),
                    ),
            ) {
                Progress()
            }
        } else {
            // Unlike the placeholders, the content gets no fixed height, so the card's height in
            // this state is set by the content itself.
            content()
        }
        // This gap sits below whichever branch is drawn, so it separates this card from the next
        // one in every state.
        columnSpacerHeight(16.dp)
    }
}
