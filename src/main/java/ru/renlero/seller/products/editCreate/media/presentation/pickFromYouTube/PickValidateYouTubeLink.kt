/*
 * Validates all the screen's links in one use-case call, then either writes per-link errors into
 * the view state or, when none fail, returns the video URLs to the calling screen via the router
 * under the key from the screen arguments.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import analytics.Analytics
import app.screens.PickFromYouTubeScreen
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeContent
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeLinkForMedia
import app.core.time.UiText

suspend fun PickFromYouTubeViewModel.pickValidateYouTubeLink() {
    val currentState = viewState as PickFromYouTubeViewState

    val links = currentState.content.map { it.link }

    val results = validateYouTubeLinkUseCase.execute(ArrayList(links))

    val hasErrors = results.any { it.errorMessage != UiText.EMPTY }

    if (hasErrors) {
        val errorMessages = results.map { it.errorMessage }

        // Matching by index assumes one result per link in the same order; fewer results would
        // throw IndexOutOfBoundsException.
        val updatedContent = links.mapIndexed { index, link ->
            YouTubeContent(
                link = link,
                error = errorMessages[index]
            )
        }

        setViewState(
            (viewState as PickFromYouTubeViewState).copy(
                isLoading = false,
                commonErrorText = UiText.EMPTY,
                content = updatedContent
            )
        )
    } else {

        // mapNotNull drops results whose video or url is null, so fewer URLs than links may be
        // returned.
        val linksMedia = results.mapNotNull { it.video?.url }

        val key = arguments.getArg(PickFromYouTubeScreen.keyArg)

        screenRouter.setResult(
            result = YouTubeLinkForMedia(urls = linksMedia),
            key = key,
        )

        productStorage.getSelectedAttributeIds().addAll(linksMedia)

        AppUtils.logButtonClick(Analytics.instance, screenType.hintClickAnalyticsName)
    }
}
