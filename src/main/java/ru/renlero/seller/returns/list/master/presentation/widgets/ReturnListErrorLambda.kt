/*
 * Composable lazy-list item that shows ErrorMessageContent for a failed search, with its title,
 * description and icon all loaded from app resources.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.uikit.theme.OzonTheme

/**
 * The padding is 32dp at the start and end and 120dp at the top, with none at the bottom.
 * contentColor is set to OzonTheme's primary background color.
 */
internal val ReturnListErrorLambda: @Composable LazyItemScope.() -> Unit = {
    ErrorMessageContent(modifier = Modifier.padding(start = 32.dp, top = 120.dp, end = 32.dp), title = stringResource(R.string.error_search_failed_title), errorText = stringResource(R.string.returns_no_search_result_description), iconResource = painterResource(R.drawable.ic_empty_search_2), contentColor = OzonTheme.colors.ozBgPrimary)
}
