/*
 * Builds fixed sample content for several widgets: an action banner, an alert dialog, error
 * messages, a blank grid cell, an empty slot, snackbars and texts with backgrounds. Each nested
 * object groups the lambdas for one widget, and each lambda is a val created once when its object
 * is first used, so every caller shares the same instance. The only link between objects or
 * lambdas is in SnackbarKt, where `lambda-2` passes `lambda-1` as its icon.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.foundation.layout.Spacer
import f0.RoundedShapes
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Composable lambdas of the widget files that capture nothing and are kept as shared instances.
 */
@Suppress("MagicNumber", "FunctionNaming", "PrivatePropertyName", "PropertyNaming")
public object ComposableSingletons {

    /**
     * Sets every text slot of ActionBanner to a fixed string and uses Severity.MESSAGE, and passes
     * no click handler, so every unlisted parameter keeps ActionBanner's default.
     */
    public object ActionBannerKt {
        public val `lambda-1`: @Composable () -> Unit = {
            ActionBanner(
                modifier = AppUtils.paddingAll(Modifier, 4.dp),
                title = "chats_new_chat_title",
                subtitle = "banner_disabled_notifications_description",
                buttonText = "dialogs_disabled_notifications_confirm",
                severity = Severity.MESSAGE,
            )
        }
    }

    public object CommonAlertDialogKt {
        /**
         * Both dialog lambdas pass empty handlers for confirm, dismiss and dismiss request, so no
         * action here reacts to a button press.
         */
        public val `lambda-1`: @Composable () -> Unit = {
            CommonAlertDialog(
                title = "title",
                text = "text",
                confirmButton = "confirmButton",
                dismissButton = "dismissButton",
                onConfirm = {},
                onDismiss = {},
                onDismissRequest = {},
            )
        }

        /**
         * Same arguments as `lambda-1` plus the two button subtitles, so the two samples differ
         * only in those optional subtitles.
         */
        public val `lambda-2`: @Composable () -> Unit = {
            CommonAlertDialog(
                title = "title",
                text = "text",
                confirmButton = "confirmButton",
                dismissButton = "dismissButton",
                onConfirm = {},
                onDismiss = {},
                onDismissRequest = {},
                confirmButtonSubtitle = "confirmButtonSubtitle",
                dismissButtonSubtitle = "cancelButtonSubtitle",
            )
        }
    }

    public object ErrorMessageKt {
        public val `lambda-1`: @Composable () -> Unit = {
            ErrorMessageContent(
                // mask 13: only the top value is set, the other sides keep their defaults
                modifier = AppUtils.paddingSides(Modifier, 0.dp, 32.dp, 0.dp, 0.dp, 13),
                title = "Не найдено совпадений",
                icon = androidx.compose.ui.res.painterResource(R.drawable.ic_info_notification),
                subtitle = "По вашему запросу ничего не нашлось.\nПопробуйте применить другие фильтры",
            )
        }

        /**
         * Unlike `lambda-1`, this sample passes no modifier but adds a button whose click handler
         * is empty.
         */
        public val `lambda-2`: @Composable () -> Unit = {
            ErrorMessageContent(
                title = "Неизвестная ошибка",
                icon = androidx.compose.ui.res.painterResource(R.drawable.ic_info_notification),
                subtitle = "Обновите страницу",
                buttonText = "Обновить",
                onButtonClick = {},
            )
        }
    }

    public object LazyGridExtensionsKt {
        /**
         * Item content that fills its whole cell with an empty Spacer, giving a blank grid cell.
         */
        public val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = {
            Spacer(Modifier.fillMaxSize())
        }
    }

    public object OzBottomSheetDialogKt {
        /**
         * Empty composable that can fill a content slot without drawing anything.
         */
        public val `lambda-1`: @Composable () -> Unit = {}
    }

    public object SnackbarKt {
        /**
         * inset is passed to both RoundedShapes.rounded and AppUtils.paddingAll, so changing it
         * changes both values together, and height(40.dp) is chained after those calls.
         */
        public val `lambda-1`: @Composable () -> Unit = {
            val inset = 8.dp
            val iconModifier = AppUtils.paddingAll(
                z7.UiHelpers.background(AppUtils.clip(Modifier, RoundedShapes.rounded(inset)), OzonTheme.colors.ozAccentAlertPale),
                inset,
            ).height(40.dp)
            Icon(
                painter = androidx.compose.ui.res.painterResource(R.drawable.ic_wrong_barcode),
                contentDescription = null,
                modifier = iconModifier,
                tint = OzonTheme.colors.ozAccentAlert,
            )
        }

        public val `lambda-2`: @Composable () -> Unit = {
            Column {
                // Reads `lambda-1` when this lambda runs, and both vals are set by then because
                // the object initializes them in declaration order.
                Snackbar(
                    text = "Это короткое сообщение",
                    supportingText = "Чтобы посмотреть дискрипшн текст",
                    iconContent = `lambda-1`,
                )
                // Gives a fixed 12.dp vertical gap between the two snackbars in the Column.
                Spacer(Modifier.height(12.dp))
                // This snackbar passes a button with an empty click handler instead of
                // supportingText and iconContent, so it shows the other optional branch.
                Snackbar(
                    text = "Это длинное сообщение для того",
                    buttonText = "Настройки",
                    onButtonClick = {},
                )
            }
        }
    }

    public object TextWithBackgroundKt {
        public val `lambda-1`: @Composable () -> Unit = {
            Column {
                // The first call passes only text, so it shows TextWithBackground with its default
                // colors and alignment.
                TextWithBackground(
                    text = "Сообщение",
                )
                // spacing is declared once and used by both spacers, so the two gaps between the
                // three texts stay equal.
                val spacing = 12.dp
                Spacer(Modifier.height(spacing))
                TextWithBackground(
                    text = "Сообщение3",
                    contentColor = OzonTheme.colors.ozAccentAlert,
                    backgroundColor = OzonTheme.colors.ozBgNotification,
                )
                Spacer(Modifier.height(spacing))
                // Only this call sets textAlign, on top of custom content and background colors.
                TextWithBackground(
                    text = "Сообщение по центру",
                    contentColor = OzonTheme.colors.ozTextQuaternary,
                    textAlign = Alignment.Center,
                    backgroundColor = OzonTheme.colors.ozBgPrimaryInverse,
                )
            }
        }
    }
}
