/*
 * Builds two fixed Compose layouts and nine IDE previews of PaginationScreen. The first layout
 * asks whether to discard unsaved form data. The second tells the user that the account has no
 * linked companies. Both layouts take no parameters and use theme colors and typography. Each
 * preview passes one preset state held on GetCommonAttrInfoUseCaseImpl to PaginationScreen, so the
 * screen can be inspected in each state without running the app.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.Slide

@Composable
fun unsavedChangesContent() {
    // The background is applied before the 16dp horizontal padding, so the secondary color also
    // fills the padded edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = OzonTheme.colors.ozBgSecondary)
            .padding(horizontal = 16.dp)
    ) {
        Slide()

        // The 38dp top padding separates the title from the Slide widget above it.
        Text(
            text = "Не сохранять изменения?",
            modifier = Modifier.padding(top = 38.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM,
        )

        Text(
            text = "Если закрыть форму, заполненные данные будут удалены — придётся вводить всё заново",
            modifier = Modifier.padding(top = 8.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )


        // The 16dp vertical padding spaces the primary button from the body text and from the
        // secondary button below it. The secondary button only adds 32dp of bottom padding.
        AppButtonLWithSubtitle(
            text = "Продолжить работу",
            onClick = {

            },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
        )
        AppButtonLSecondarySubtitle(
            text = "Выйти без сохранения",
            onClick = {

            },
            modifier = Modifier
                .padding(bottom = 32.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun noCompaniesContent() {
    // Unlike the first layout, this column has no fillMaxWidth, so it wraps its content. The 24dp
    // padding on every side sits inside the rectangular background.
    Column(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
            .padding(24.dp)
    ) {
        Text(
            text = "У аккаунта Ozon ID нет привязанных компаний",
            style = OzonTheme.typography.headL,
        )

        Spacer(Modifier.height(8.dp))
        // The two string literals are concatenated into one sentence before being passed in. Link
        // taps are reported through onLinkClick.
        HyperlinkText(
            text = "Если у вас есть зарегистрированная компания, привяжите ее в " +
                "личном кабинете на сайте или зарегистрируйте новую.",
            style = OzonTheme.typography.bodyL,
            onLinkClick = { },
        )

        // The spacers fix the vertical rhythm: 8dp under the title, 24dp before the first button
        // and 16dp between buttons.
        Spacer(Modifier.height(24.dp))
        AppButtonLWithSubtitle(
            text = "Привязать компанию",
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(16.dp))
        AppButtonLWithSubtitle(
            text = "Зарегистрировать компанию",
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(16.dp))
        AppButtonLSecondarySubtitle(
                text = "Отмена",
                onClick = { },
                modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Each preview renders PaginationScreen with one preset state and a trailing lambda that does
 * nothing.
 */
@Preview
@Composable
private fun paginationPreviewA() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.firstPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewB() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.secondPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewC() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.thirdPreviewState) {}
}
/**
 * Preview D uses fifthPreviewState and preview E uses fourthPreviewState, so the letter order
 * differs from the state order here.
 */
@Preview
@Composable
private fun paginationPreviewD() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.fifthPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewE() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.fourthPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewF() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.sixthPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewG() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.seventhPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewH() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.eighthPreviewState) {}
}
@Preview
@Composable
private fun paginationPreviewI() {
    PaginationScreen(GetCommonAttrInfoUseCaseImpl.ninthPreviewState) {}
}
