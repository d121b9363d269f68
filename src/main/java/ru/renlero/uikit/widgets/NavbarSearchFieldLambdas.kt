/*
 * Supplies two composable samples for the navbar search: a 16 dp search icon tinted in the
 * secondary text color, and the search field content with empty text and no-op callbacks.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

val searchIconLambda: @Composable () -> Unit = {
	Icon(
		painter = painterResource(id = R.drawable.ic_s_search),
		contentDescription = null,
		modifier = Modifier.size(16.dp),
		tint = OzonTheme.colors.ozTextSecondary,
	)
}

val searchFieldLambda: @Composable () -> Unit = {
	NavbarSearchFieldContent(
		text = "",
		hint = "Поиск по названию или артикулу",
		onValueChange = {},
		onSubmit = {}
	)
}
