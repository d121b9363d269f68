/*
 * Renders one onboarding step as a rounded card that can be expanded, built with Jetpack Compose.
 * The header row shows a status icon, the title, an animated description and a chevron. Below it
 * sits an animated section with up to two action buttons. The composable keeps no state of its
 * own: the caller owns `expanded` and flips it in `onStepClick`, and the chevron, description and
 * buttons all follow that flag.
 */
package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun OnboardingStep(
    status: OnboardingStepStatusVO,
    title: String,
    description: String,
    expanded: Boolean,
    firstButtonTitle: String,
    firstButtonSubtitle: String = "",
    onFirstButtonClick: () -> Unit = {},
    secondButtonTitle: String,
    secondButtonSubtitle: String = "",
    onSecondButtonClick: () -> Unit = {},
    onStepClick: () -> Unit,
) {
    // Every status value maps to its own drawable. There is no else branch, so this `when` covers
    // each enum constant, and adding a new status stops it from compiling until a branch is added
    // here.
    val icon = when (status) {
        OnboardingStepStatusVO.READY -> R.drawable.ic_regs2_onb_step_status_ready
        OnboardingStepStatusVO.WAITING -> R.drawable.ic_regs2_onb_step_status_waiting
        OnboardingStepStatusVO.DONE -> R.drawable.ic_regs2_onb_step_status_done
        OnboardingStepStatusVO.WARNING -> R.drawable.ic_regs2_onb_step_status_warning
        OnboardingStepStatusVO.ERROR -> R.drawable.ic_regs2_onb_step_status_error
        OnboardingStepStatusVO.DISABLED -> R.drawable.ic_regs2_onb_step_status_disabled
    }

    // The order of the modifiers matters. Horizontal padding comes first, so the outer 16dp
    // margins lie outside both the click target and the background. The background takes its own
    // rounded shape, and the clip applied last trims the children to the same 16dp corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onStepClick.invoke() }
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        Row {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 12.dp,
                    bottom = 12.dp,
                )
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Weight 1f gives this column all the width left between the icon and the chevron, so
            // a long title wraps instead of pushing the chevron out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // A disabled step gets the quaternary text colour. `Color.Unspecified` lets every
                // other status fall back to the colour from the style or the ambient content
                // colour.
                Text(
                    modifier = Modifier
                        .padding(
                            top = 24.dp,
                            bottom = 6.dp,
                        ),
                    text = title,
                    color = if (status == OnboardingStepStatusVO.DISABLED)
                        OzonTheme.colors.ozTextQuaternary
                    else
                        Color.Unspecified,
                    style = OzonTheme.typography.bodyLBold
                )
                // The description is only laid out while `expanded` is true. It fades and grows
                // in, and fades and shrinks out.
                AnimatedVisibility(
                    visible = expanded,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    Text(
                        text = description,
                        style = OzonTheme.typography.bodyM,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The chevron is flipped 180 degrees while expanded. This rotation is set directly and
            // is not animated, so it jumps while the text and buttons animate.
            Image(
                painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = 22.dp,
                        end = 16.dp,
                    )
                    .rotate(if (expanded) 180f else 0f)
            )
        }

        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Column {
                // An empty title leaves out the button and its spacer entirely. An empty subtitle
                // is turned into null by `ifEmpty`, so the button is drawn without a subtitle
                // line.
                if (firstButtonTitle.isNotEmpty()) {
                    AppButtonLWithSubtitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = firstButtonTitle,
                        subtitle = firstButtonSubtitle.ifEmpty { null },
                        onClick = onFirstButtonClick,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // This check also requires `expanded`. When the card collapses, the second button
                // leaves the layout at once, while the first button fades and shrinks out with the
                // section.
                if (secondButtonTitle.isNotEmpty() && expanded) {
                    AppButtonLWithSubtitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = secondButtonTitle,
                        subtitle = secondButtonSubtitle.ifEmpty { null },
                        textColor = OzonTheme.colors.ozTextAction,
                        backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                        onClick = onSecondButtonClick,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * The preview shows the collapsed state, so only the header row with the ready icon and the
 * chevron pointing down is drawn.
 */
@Preview()
@Composable
fun OnboardingStepPreview() {
    OzonTheme {
        OnboardingStep(
            status = OnboardingStepStatusVO.READY,
            title = "Ваш бренд",
            description = "Мы проверим документы, чтобы определить все отличия вашего бренда",
            expanded = false,
            firstButtonTitle = "Перейти к шагу",
            onFirstButtonClick = {},
            secondButtonTitle = "Нужна помощь",
            secondButtonSubtitle = "Задайте вопрос в Чате",
            onSecondButtonClick = {},
            onStepClick = {}
        )
    }
}
