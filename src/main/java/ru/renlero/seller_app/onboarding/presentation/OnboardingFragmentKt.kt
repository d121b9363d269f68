/*
 * Renders a paged onboarding screen and turns pager activity into OnboardingEvent callbacks.
 * OnboardingScreen owns the pager state and watches its current page to report page changes and
 * their direction. It passes that state down to Content, which stacks the pager, its dot
 * indicators and a next button. The pager draws each page's image or looping Lottie animation with
 * a title and description. The indicators and the button read the same pager state, so all three
 * stay on one page.
 */
@file:JvmName("OnboardingFragmentKt")

package ru.renlero.seller_app.onboarding.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshotFlow
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import ru.renlero.seller_app.R
import ru.renlero.uikit.common.util.enableTestTagsAsResourceId
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButton
import ru.renlero.uikit.widgets.VerticalSpacer
import onboarding.ImageMedia
import onboarding.AnimationMedia
import onboarding.OnboardingPage

@Composable
@OptIn(ExperimentalPagerApi::class)
fun OnboardingScreen(
  state: OnboardingState.OnboardingScreenState?,
  onEvent: (OnboardingEvent) -> Unit,
) {
  // Nothing is drawn until the caller supplies screen state.
  if (state == null) return

  Column(
    modifier = Modifier
      .background(
        OzonTheme.colors.ozBgSecondary,
        RectangleShape
      )
      .fillMaxSize()
  ) {
    val pagerState = rememberPagerState()
    // Last reported page, used to tell the direction of a page change
    var prevPage = pagerState.currentPage
    val scope = rememberCoroutineScope()

    // Keyed on the pager state, so the collector starts once per pager rather than on every
    // recomposition. snapshotFlow emits the current page first, which equals prevPage, so the
    // first emission sends only PageChanged.
    LaunchedEffect(pagerState) {
      scope.launch {
        snapshotFlow { pagerState.currentPage }.collect { page ->
          if (page != prevPage) {
            // A smaller index means a backward swipe: moving from page 2 to page 1 sends
            // PageChanging(2, true), then PageChanged(1).
            val isBackMovement = page < prevPage
            onEvent(
              OnboardingEvent.PageChanging(
                prevPage,
                isBackMovement
              )
            )
          }
          // prevPage is updated before PageChanged is sent, and PageChanged is sent on every
          // emission, including the first.
          prevPage = page
          onEvent(OnboardingEvent.PageChanged(page))
        }
      }
    }

    // The close cross reports NextClicked with the page shown when it is tapped.
    TopBar(onClose = {
      onEvent(OnboardingEvent.NextClicked(pagerState.currentPage))
    })
    // The index is prevPage as read during this composition. Next button clicks reach the caller
    // as PageIndicatorClicked with the page shown at click time.
    Content(
      index = prevPage,
      pagerState = pagerState,
      pages = state.pages,
      showNextButton = state.showNextButton,
      onEvent = { onEvent(OnboardingEvent.PageIndicatorClicked(it)) }
    )
  }

}

/**
 * A right-aligned row holding only the clickable close cross.
 */
@Composable
fun TopBar(onClose: () -> Unit,) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.Top,
  ) {
    Image(
      painter = painterResource(id = R.drawable.ic_m_cross),
      contentDescription = "",
      modifier = Modifier
        .clickable {
          onClose.invoke()
        }
        .padding(16.dp)
    )
  }
}

/**
 * Lays out the pager over the remaining height, then the indicators and the next button. Pages
 * must be non-empty, because the button label reads pages[currentPage].
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun Content(
  index: Int,
  pagerState: PagerState,
  pages: List<OnboardingPage>,
  showNextButton: Boolean,
  onEvent: (Int) -> Unit
) {
  val scope = rememberCoroutineScope()
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Column(
      modifier = Modifier
        .weight(1f)
    ) {
      HorizontalPager(index, pagerState, pages)
    }
    VerticalSpacer(22)
    HorizontalPagerIndicators(pagerState, pages)
    AppButton(
      modifier = Modifier
        .enableTestTagsAsResourceId()
        .testTag("onboarding_next_button")
        .fillMaxWidth()
        .padding(16.dp),
      text = pages[pagerState.currentPage].buttonText,
      enabled = showNextButton,
      onClick = {
        if (showNextButton) {
          // The current page is reported before scrolling, so the caller sees the page being left.
          // With three pages, a click on page 1 scrolls to page 2, while a click on page 2, the
          // last index, only reports.
          onEvent.invoke(pagerState.currentPage)
          if (pagerState.currentPage < pages.lastIndex) {
            scope.launch {
              // currentPage is read again inside the coroutine and bounds-checked, since the page
              // can change between the click and the launch.
              val nextPage = pagerState.currentPage + 1
              if (nextPage <= pages.lastIndex) {
                pagerState.animateScrollToPage(
                  page = nextPage,
                )
              }
            }
          }
        }
      },
    )
  }
}

/**
 * Shows one page for each entry of pages; index decides which page's animation plays.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun HorizontalPager(
  index: Int,
  pagerState: PagerState,
  pages: List<OnboardingPage>
) {
  // One scroll state is shared by the description text of every page.
  val scrollState = rememberScrollState()
  HorizontalPager(
    count = pages.size,
    state = pagerState,
    modifier = Modifier
      .fillMaxSize()
      .fillMaxWidth()
  ) { page ->
    Column(
      modifier = Modifier
        .fillMaxSize()
    ) {
      // Media takes weight 1f, so the title and description are measured first and the media fills
      // the height that remains.
      val media = pages[page].media
      // Media of any other type leaves the page with only its title and description.
      if (media is ImageMedia) {
        Image(
          painter = painterResource(id = media.resId),
          contentDescription = "",
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = 30.dp)
        )
      } else if (media is AnimationMedia) {
        val composition by rememberLottieComposition(
          spec = LottieCompositionSpec.RawRes(
            resId = media.resId,
          )
        )
        // Only the page equal to index plays, looping up to Int.MAX_VALUE times.
        LottieAnimation(
          composition = composition,
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = 30.dp),
          isPlaying = index == page,
          iterations = Int.MAX_VALUE
        )
      }
      Text(
        text = pages[page].title,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.headM,
        textAlign = TextAlign.Center,
        modifier = Modifier
          .padding(
            start = 16.dp,
            top = 22.dp,
            end = 16.dp,
            bottom = 0.dp,
          )
          .fillMaxWidth()
      )
      Text(
        text = pages[page].description,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyL,
        textAlign = TextAlign.Center,
        modifier = Modifier
          .verticalScroll(scrollState)
          .padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 0.dp
          )
          .fillMaxWidth()
      )
    }
  }
}

@Composable
@OptIn(ExperimentalPagerApi::class)
fun HorizontalPagerIndicators(
  pagerState: PagerState,
  pages: List<OnboardingPage>
) {
  // A single page shows no dots.
  if (pages.size > 1) {
    Column(
      modifier = Modifier.fillMaxWidth()
    ) {
      HorizontalPagerIndicator(
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 8.dp,
          ),
        pagerState = pagerState,
        activeColor = OzonTheme.colors.ozTextTertiary,
        inactiveColor = OzonTheme.colors.ozTextQuaternary,
      )
    }
  }
}
