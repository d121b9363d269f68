/*
 * Holds ready-made composable lambdas that preview the button, divider and avatar widgets with
 * fixed texts, icons and no-op click handlers. Each lambda is a @JvmField val in a nested object
 * named after the widget it shows, so it is read as a static field and then invoked inside a
 * composition. None of them take parameters or keep state. Colors come from the theme when a
 * lambda runs, except in two samples that share a gray built from Color.Gray.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletons {

    object AppButtonSKt {
        /**
         * Hands the secondary accent color to AppButtonNegative, and onClick is an empty lambda,
         * so a tap does nothing.
         */
        @JvmField
        val greenButtonSample: @Composable () -> Unit = {
            AppButtonNegative(
                color = OzonTheme.colors.ozAccentSecondary, text = "Зеленая Кнопка", onClick = {}
            )
        }

        /**
         * Color.Gray is converted to ULong so Color reads it as a packed color value, not as an ARGB
         * Int. The same value colors registerCompanyButtonSample.
         */
        @JvmField
        val secondaryButtonSample: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(
                Modifier.background(Color(Color.Gray.toULong()), RectangleShape),
                Alignment.TopStart
            ) {
                // The pale button sits at the top-start corner of the Box, whose background
                // modifier paints the gray behind it.
                AppButtonPale(text = "Secondary кнопка", onClick = {})
            }
        }


        /**
         * Gives the primary button both a label and the bell drawable, alongside the primary
         * accent color.
         */
        @JvmField
        val iconButtonSample: @Composable () -> Unit = {
            AppButtonPrimary(
                text = "Синяя кнопка с иконкой",
                color = OzonTheme.colors.ozAccentPrimary,
                icon = R.drawable.ic_s_bell,
                onClick = {})
        }

        /**
         * No text is passed here, only the alert accent color and the bell drawable.
         */
        @JvmField
        val alertButtonSample: @Composable () -> Unit = {
            AppButtonIcon(
                color = OzonTheme.colors.ozAccentAlert,
                onClick = {},
                icon = R.drawable.ic_s_bell
            )
        }

        /**
         * Uses the same Color.Gray color as the backdrop in secondaryButtonSample.
         */
        @JvmField
        val registerCompanyButtonSample: @Composable () -> Unit = {
            AppButtonSecondary(
                text = "Зарегистрировать компанию",
                color = Color(Color.Gray.toULong()),
                onClick = {},
                icon = R.drawable.ic_s_bell
            )
        }

    }

    object AppDividerKt {
        /**
         * Uses AppDivider's defaults, and paddedDividerSample differs only by passing 16.dp.
         */
        @JvmField
        val plainDividerSample: @Composable () -> Unit =
            @Composable { -> AppDivider() }

        @JvmField
        val paddedDividerSample: @Composable () -> Unit =
            @Composable { -> AppDivider(16.dp) }
    }

    object AvatarKt {
        @JvmField
        val avatarSample: @Composable () -> Unit = @Composable {

            // Shared by all four avatars, so they differ only in name, image, user type and icon
            // flag.
            val size = AvatarSize.M

            // Used by three of the avatars, while the company sample passes Seller instead.
            val type = AvatarUserType.User

            // The Column holds a single Row, so its 12.dp vertical spacing has no visible effect.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Places the four avatars side by side, 12.dp apart and aligned to their top
                // edges.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    //C Фото
                    Avatar(
                        size = size,
                        name = "",
                        userType = type,
                        img = "https://phonoteka.org/uploads/posts/2021-07/1625682560_2-phonoteka-org-p-pop-art-litso-krasivo-2.jpg",
                    )

                    //С инициалами
                    Avatar(
                        size = size,
                        name = "Ирина Петровна",
                        userType = type,
                        img = null,
                    )

                    //Company
                    Avatar(
                        size = size,
                        name = "Acme",
                        userType = AvatarUserType.Seller,
                        img = null,
                    )

                    //С иконкой
                    Avatar(
                        size = size,
                        name = "Ирина Петровна",
                        userType = type,
                        img = null,
                        iconVisible = true
                    )
                }
            }

        }
    }
}
