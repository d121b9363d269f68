/*
 * Renders a paged onboarding flow in Compose: a close icon, a horizontal pager of steps, dot
 * indicators and a next button. All of these read one PagerState created in OnboardingScreen and
 * passed down, so they agree on the current page. User input leaves the screen only through
 * onAction, as close, swipe, page-change and next actions that carry a page index. Pressing next
 * reports the page first and then animates to the following page, and that move is reported again
 * through the page collector.
 */
package ru.renlero.seller.common.onboarding.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import onboarding.model.OnboardingAnimation
import onboarding.model.OnboardingImage
import onboarding.model.OnboardingStep
import ru.renlero.seller.common.onboarding.presentation.OnboardingAction
import ru.renlero.seller.common.onboarding.presentation.OnboardingViewModel
import ru.renlero.seller_app.R
import ru.renlero.uikit.common.util.testTagsAsResourceId
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
internal fun OnboardingScreenPreview() {
    OzonTheme {
    }
}

@Composable
private fun OnboardingScreenSeveralPreview() {
    OzonTheme {
    }
}

/**
 * Draws nothing when there are no steps, which also keeps Content from indexing an empty list.
 */
@Composable
fun OnboardingScreen(
    state: OnboardingViewModel.OnboardingViewState, onAction: (OnboardingAction) -> Unit
) {
    if (state.steps.isEmpty()) {
        return
    }

    Column(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no arguments the pager starts on page 0.
        val pagerState = rememberPagerState()
        // A plain local, not remembered state: the collector below captures the variable from the
        // composition in which the effect started and updates it, so inside the collector it holds
        // the last page seen, while Content gets the value read during this composition.
        var currentPage = pagerState.currentPage
        val scope = rememberCoroutineScope()
        // The page is read when the icon is clicked, so it is the page the user was on when
        // closing.
        TopBar(onClose = { onAction(OnboardingAction.OnClose(pagerState.currentPage)) })
        // Reports swipes and page changes whenever the pager settles on another page
        LaunchedEffect(pagerState) {
            // The collection runs in the remembered scope, so its lifetime follows that scope
            // rather than the effect's own coroutine.
            scope.launch {
                // snapshotFlow emits the starting page first, so page 0 yields only
                // OnChangePage(0). Moving from 0 to 1 sends OnSwipe(page = 0, isSwipeLeft = false)
                // then OnChangePage(1), and moving from 2 to 1 sends isSwipeLeft = true.
                snapshotFlow { pagerState.currentPage }.collect { newPage ->
                    if (currentPage != newPage) {
                        onAction(OnboardingAction.OnSwipe(page = currentPage, isSwipeLeft = newPage < currentPage))
                    }

                    currentPage = newPage
                    onAction(OnboardingAction.OnChangePage(newPage))
                }
            }
        }
        Content(
            currentPage,
            pagerState,
            state.steps,
            state.nextButtonEnabled,
            onNext = { onAction(OnboardingAction.OnNext(it)) })
    }
}

/**
 * clickable is applied before padding, so the 16dp padding is part of the tap area.
 */
@Composable
private fun TopBar(onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Image(painter = painterResource(id = R.drawable.ic_m_cross),
            contentDescription = "",
            modifier = Modifier
                .clickable(onClick = onClose)
                .padding(16.dp))
    }
}

@Composable
private fun Content(
    currentPage: Int,
    pagerState: PagerState,
    steps: List<OnboardingStep>,
    nextButtonEnabled: Boolean,
    onNext: (Int) -> Unit
) {
    // Used to run the page animation, which must be called from a coroutine.
    val scope = rememberCoroutineScope()
    // Indexes steps by the pager page, which relies on the non-empty check in OnboardingScreen and
    // on the pager having steps.size pages. The button title comes from this step.
    val currentStep = steps[pagerState.currentPage]
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted column takes the height left after the spacer, indicators and button, so
        // the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1F, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPager(currentPage, pagerState, steps)
        }
        VerticalSpacer(22.dp)
        HorizontalPagerIndicators(pagerState, steps)
        AppButtonLWithSubtitle(
            isEnabled = nextButtonEnabled,
            title = currentStep.title,
            modifier = Modifier
                .testTagsAsResourceId()
                .testTag("onboarding_next_button")
                .wrapContentSize()
                .padding(16.dp)
        ) {
            // On the last page only onNext is sent and the pager does not move. For example, with
            // 3 steps on page 2, onNext(2) fires and no scroll follows.
            if (nextButtonEnabled) {
                onNext(pagerState.currentPage)
                if (pagerState.currentPage < steps.lastIndex) {
                    scope.launch {
                        // The page is read again inside the coroutine, and the bound is checked
                        // again, because the page may have changed after the click.
                        val newPageIndex = pagerState.currentPage + 1
                        if (newPageIndex <= steps.lastIndex) {
                            pagerState.animateScrollToPage(newPageIndex)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun HorizontalPager(
    currentPage: Int,
    pagerState: PagerState,
    steps: List<OnboardingStep>
) {
    val scrollState = rememberScrollState()
    HorizontalPager(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(),
        count = steps.size,
        state = pagerState,
    ) { page ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A step whose visual is neither type shows only its texts.
            when (val v = steps[page].visual) {
                is OnboardingImage -> {
                    Image(
                        painter = painterResource(id = v.resId),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1F, true)
                            .padding(horizontal = 30.dp)
                    )
                }

                is OnboardingAnimation -> {
                    // The composition value is null until the raw resource has loaded. Only the
                    // page equal to currentPage plays, looping, so neighbouring pages the pager
                    // has composed stay paused.
                    LottieAnimation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1F, true)
                            .padding(horizontal = 30.dp),
                        composition = rememberLottieComposition(
                            spec = LottieCompositionSpec.RawRes(
                                resId = v.lottieRes,
                            )
                        ).value,
                        iterations = LottieConstants.IterateForever,
                        isPlaying = currentPage == page,
                    )
                }

                else -> {}
            }
            // Headline text of the step, shown under the visual.
            Text(
                text = steps[page].description,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 22.dp)
                    .wrapContentSize(),
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.headM
            )

            // Longer body text, made scrollable vertically so it can exceed the space left on the
            // page.
            Text(
                text = steps[page].subtitle,
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                    .wrapContentSize(),
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.bodyL
            )
        }
    }
}

@Composable
private fun HorizontalPagerIndicators(
    pagerState: PagerState,
    steps: List<OnboardingStep>
) {
    // A single step gets no dots, since there is nothing to page between.
    if (steps.size > 1) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                activeColor = OzonTheme.colors.ozTextTertiary,
                inactiveColor = OzonTheme.colors.ozTextQuaternary
            )
        }
    }
}
