/*
 * Renders a fixed-height bottom action bar. BottomButton2 places a full-width Button in an
 * elevated 80dp surface and, when showMenu is set, adds a secondary kebab icon button after an 8dp
 * gap. It passes its label, subtext, primary flag, enabled flag and click handler straight to
 * Button. Button picks its colours and click modifier from isPrimary and isEnabled. The text and
 * menuText parameters only set accessibility content descriptions and are never shown.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.common.util.clickableRippleOnBlue
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondary

@Composable
fun BottomButton2(
    modifier: Modifier = Modifier,
    label: String,
    subText: String = "",
    isPrimary: Boolean = false,
    showMenu: Boolean = false,
    isEnabled: Boolean = true,
    menuEnabled: Boolean = true,
    onMenuClick: () -> Unit = {},
    text: String = "",
    menuText: String = "",
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        elevation = 16.dp,
    ) {
        Row(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .padding(16.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the main button take whatever width is left after the optional
            // spacer and menu button.
            Button(
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        // Screen readers announce text, while the visible caption is label, so
                        // with the default empty text the description is empty.
                        contentDescription = text
                    },
                text = label,
                subText = subText,
                isPrimary = isPrimary,
                onClick = onClick,
                isEnabled = isEnabled
            )

            if (showMenu) {
                Spacer(modifier = Modifier.width(8.dp))
                // When menuEnabled is false the menu button is still drawn and still receives
                // taps, because the check sits inside the lambda and only skips onMenuClick.
                AppButtonLSecondary(
                    modifier = Modifier.semantics {
                        contentDescription = menuText
                    },
                    leftIconRes = R.drawable.ic_kebab_24,
                    onClick = { if (menuEnabled) onMenuClick() }
                )
            }
        }
    }
}

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    subText: String,
    isPrimary: Boolean = false,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    val shape = RoundedCornerShape(10.dp)
    // isPrimary is checked first, so a primary button keeps ozBgPrimary even when disabled. For
    // example, isPrimary=false with isEnabled=false gives ozCtrlNeutralPale, and textColor below
    // gives ozTextQuaternary.
    val backgroundColor = when {
        isPrimary -> OzonTheme.colors.ozBgPrimary
        !isEnabled -> OzonTheme.colors.ozCtrlNeutralPale
        else -> OzonTheme.colors.ozAccentPrimary
    }
    val textColor = when {
        isPrimary -> OzonTheme.colors.ozAccentPrimary
        !isEnabled -> OzonTheme.colors.ozTextQuaternary
        else -> OzonTheme.colors.ozTextPrimaryNegative
    }

    Column(
        modifier = if (!isPrimary) {
            modifier
                .fillMaxWidth()
                .clip(shape)
                .height(48.dp)
                .clickableRippleOnBlue(onClick = onClick, enabled = isEnabled)
        } else {
            modifier
                .fillMaxWidth()
                .clip(shape)
                .height(48.dp)
                .clickable(enabled = isEnabled, onClick = { onClick() })
        }
            .background(backgroundColor, shape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = textColor,
            style = OzonTheme.typography.bodyLBold
        )
        // isNotBlank hides the second line both for the default empty subText and for
        // whitespace-only strings.
        if (subText.isNotBlank()) {
            Text(
                text = subText,
                style = OzonTheme.typography.bodyM.copy(
                    color = textColor,
                ),
            )
        }
    }
}

@Preview
@Composable
private fun BottomButton2Preview() {
    // The preview renders inside OzonTheme, whose colours and typography both composables read.
    OzonTheme {
        BottomButton2(
            label = "Label",
            onClick = {}
        )
    }
}
