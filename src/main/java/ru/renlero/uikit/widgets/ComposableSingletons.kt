/*
 * Holds ready-made composable lambdas, each drawing one button widget from this package with fixed
 * sample titles, icons and theme colours. Every field is built once, when its enclosing object is
 * first used, by passing an integer key, the lambda and false to a_2.c, and is then shared by all
 * readers. The fields keep no state and can be read in any order.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ui.StringResources

// Singletons for lambdas
object ComposableSingletons {
    object AppButtonGetKt {
        @JvmField
        val appButton = androidx.compose.runtime.internal.a_2.c(
            -1440428247,
            @Composable {
                AppButton(
                    text = "asdasd",
                    onClick = {

                    }
                )
            },
            false
        )
    }

    /**
     * Groups the lambdas for the AppButtonL family; each field passes its own distinct integer key
     * to a_2.c.
     */
    object AppButtonLKt {
        @JvmField
        val primaryButton = androidx.compose.runtime.internal.a_2.c(
            -1634789789,
            @Composable {
                // No subtitle argument is passed, so this relies on that parameter's default,
                // unlike primaryButtonWithSubtitle below, which calls the same composable.
                AppButtonLWithSubtitle(
                    title = "Primary",
                    onClickAction = {

                    }
                )
            },
            false
        )

        @JvmField
        val primaryButtonWithSubtitle = androidx.compose.runtime.internal.a_2.c(
            1236927131,
            @Composable {
                AppButtonLWithSubtitle(
                    title = "Primary",
                    subtitle = "subtitle",
                    onClickAction = {

                    }
                )
            },
            false
        )

        @JvmField
        val secondaryButton = androidx.compose.runtime.internal.a_2.c(
            -709522347,
            @Composable {
                // The secondary variants are drawn inside a Box whose modifier is built from the
                // theme's secondary background colour, with the button placed at the top start
                // corner.
                Box(
                    modifier = StringResources.background(
                        Modifier,
                        OzonTheme.colors.ozBgSecondary,
                        androidx.compose.ui.graphics.h0_2.a
                    ),
                    contentAlignment = androidx.compose.ui.Alignment.TopStart
                ) {
                    AppButtonLSecondarySubtitle(title = "Secondary") {

                    }
                }
            },
            false
        )

        @JvmField
        val secondaryButtonWithSubtitle = androidx.compose.runtime.internal.a_2.c(
            1783391885,
            @Composable {
                Box(
                    modifier = StringResources.background(
                        Modifier,
                        OzonTheme.colors.ozBgSecondary,
                        androidx.compose.ui.graphics.h0_2.a
                    ),
                    contentAlignment = androidx.compose.ui.Alignment.TopStart
                ) {
                    // Same background Box as secondaryButton; only the subtitle argument differs.
                    AppButtonLSecondarySubtitle(title = "Secondary", subtitle = "subtitle") {

                    }
                }
            },
            false
        )

        @JvmField
        val iconTextButton = androidx.compose.runtime.internal.a_2.c(
            34585322,
            @Composable {
                // Icon and text variant: the bell drawable is tinted with the theme's primary
                // accent colour, and the title reads "blue button with icon".
                AppButtonLIconText(
                    title = "Синяя кнопка с иконкой",
                    iconTint = OzonTheme.colors.ozAccentPrimary,
                    iconResId = R.drawable.ic_s_bell,
                    onClick = {

                    }
                )
            },
            false
        )

        @JvmField
        val iconButton = androidx.compose.runtime.internal.a_2.c(
            -75144259,
            @Composable {
                // Icon-only variant with the same bell drawable, tinted with the theme's alert
                // accent colour instead.
                AppButtonLIconOnly(
                    onClick = {

                    },
                    iconTint = OzonTheme.colors.ozAccentAlert,
                    iconResId = R.drawable.ic_s_bell
                )
            },
            false
        )

        @JvmField
        val registerCompanyButton = androidx.compose.runtime.internal.a_2.c(
            877627668,
            @Composable {
                // Same composable and call shape as primaryButton, with "register company" as the
                // title.
                AppButtonLWithSubtitle(
                    title = "Зарегистрировать компанию",
                    onClickAction = {

                    }
                )
            },
            false
        )

        @JvmField
        val registerCompanyIconButton = androidx.compose.runtime.internal.a_2.c(
            1537157916,
            @Composable {
                // Unlike the subtitle secondary variants, this one is not wrapped in a background
                // Box, and its bell icon uses the fixed Color.Gray rather than a theme colour.
                AppButtonLSecondary(
                    title = "Зарегистрировать компанию",
                    iconTint = Color.Gray,
                    iconResId = R.drawable.ic_s_bell,
                    onClick = {

                    }
                )
            },
            false
        )
    }
}
