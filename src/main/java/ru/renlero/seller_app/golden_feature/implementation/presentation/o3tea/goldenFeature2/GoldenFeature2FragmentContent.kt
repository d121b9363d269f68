/*
 * Holds ready-made composable lambdas: two static panels built directly from Compose layouts and
 * uikit widgets, and nine previews. Each preview renders PaginationScreen with one fixed state
 * from GoldenFeature2ViewStates. Every value has the type @Composable () -> Unit, so a caller can
 * invoke it inside any composition without arguments. Both panels use the same secondary
 * background colour and stack full-width buttons in a Column.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicator

/**
 * Asks whether to discard unsaved form data, with a continue button and an exit button. The Column
 * has horizontal padding only, so vertical spacing comes from each child's own padding: 38dp above
 * the title, 8dp above the body, 16dp above and below the primary button, and 32dp under the
 * secondary one.
 */
val unsavedChangesContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgSecondary)
            .padding(horizontal = 16.dp)
    ) {
        SlideIndicator()
        Text(
            modifier = Modifier.padding(top = 38.dp),
            text = "Не сохранять изменения?",
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM
        )
        // The non-breaking space before the dash keeps the dash on the same line as the preceding
        // word when the text wraps.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = "Если закрыть форму, заполненные данные будут удалены\u00a0— придётся вводить всё заново",
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
        // Padding is applied before fillMaxWidth, so the 16dp gaps sit outside the button while
        // the button still spans the column's inner width.
        AppButtonLWithSubtitle(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            text = "Продолжить работу",
            onClick = {}
        )
        AppButtonLSecondarySubtitle(
            modifier = Modifier.padding(bottom = 32.dp).fillMaxWidth(),
            text = "Выйти без сохранения",
            onClick = {}
        )
    }
}

/**
 * Here spacing comes from explicit Spacers (8, 24, 16 and 16dp) inside a uniform 24dp padding. The
 * Column has no fillMaxWidth, but its buttons do, so it still stretches to the available width.
 */
val companyBindingContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .padding(24.dp)
    ) {
        Text(
            text = "У аккаунта Ozon ID нет привязанных компаний",
            style = OzonTheme.typography.headL
        )
        Spacer(modifier = Modifier.height(8.dp))
        HyperlinkText(
            text = "Если у вас есть зарегистрированная компания, привяжите " +
                    "ее в личном кабинете на сайте или зарегистрируйте новую.",
            style = OzonTheme.typography.bodyL,
        ) {}
        Spacer(modifier = Modifier.height(24.dp))
        AppButtonLWithSubtitle(
            modifier = Modifier.fillMaxWidth(),
            text = "Привязать компанию",
            onClick = {},
        )
        Spacer(modifier = Modifier.height(16.dp))
        AppButtonLWithSubtitle(
            modifier = Modifier.fillMaxWidth(),
            text = "Зарегистрировать компанию",
            onClick = {},
        )
        Spacer(modifier = Modifier.height(16.dp))
        AppButtonLSecondarySubtitle(
            modifier = Modifier.fillMaxWidth(),
            text = "Отмена",
            onClick = {},
        )
    }
}

val marketPlacePreviewA: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.contentState)
}

val marketPlacePreviewB: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.errorState)
}

val marketPlacePreviewC: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.loadingState)
}

val marketPlacePreviewD: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.paginationErrorState)
}

val marketPlacePreviewE: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.contentLoadMoreState)
}

val marketPlacePreviewF: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.emptyState)
}

val marketPlacePreviewG: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.contentRefreshingState)
}

val marketPlacePreviewH: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.contentDisclaimerState)
}

val marketPlacePreviewI: @Composable () -> Unit = {
    PaginationScreen({}, GoldenFeature2ViewStates.contentRetryState)
}
