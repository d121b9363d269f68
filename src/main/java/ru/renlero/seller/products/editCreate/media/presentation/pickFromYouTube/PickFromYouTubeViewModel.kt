/*
 * Handles the YouTube link picker's actions by replacing the immutable viewState through copy,
 * addLink and withCommonError. ArgumentsTaken stores the navigation arguments, the screen type and
 * the free-slot count. Links come from AppActionRepository, and each added row gets its error from
 * checkLinkDuplicate, which reads the current list and the product's selected attribute ids.
 * Confirm either closes the screen, reports duplicates, or starts validation on an IO coroutine.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import app.info.AppActionRepository
import app.common.TextParser
import products.view.ProductAttributesView
import ru.renlero.seller.products.editCreate.media.domain.useCase.ValidateYouTubeLinkUseCase
import ru.renlero.seller.products.editCreate.media.presentation.model.PickFromYouTubeScreenType
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.screens.PickFromYouTubeScreen
import app.core.time.UiText
import app.core.time.UiText.ResourceText

/**
 * ViewModel экрана "Добавление внешней ссылки на видео с YouTube" v.1
 */
class PickFromYouTubeViewModel(
    internal val screenRouter: ScreenRouter,
    internal val validateYouTubeLinkUseCase: ValidateYouTubeLinkUseCase,
    internal val productStorage: ProductAttributesView,
    private val parser: TextParser,
    private val appActionRepository: AppActionRepository,
) : FlowViewModel<PickFromYouTubeViewState, PickFromYouTubeAction>(
    initialState = PickFromYouTubeViewState(),
) {
    /**
     * Also passed to PickFromYouTubeExceptionHandler when Confirm launches validation.
     */
    override val screenName = "create_v1_media_pick_from_youtube"

    /**
     * Assigned only in ArgumentsTaken, together with screenType below.
     */
    internal var arguments: NavArgs<PickFromYouTubeScreen> by LateInitProperty("Аргументы не переданы")
    internal var screenType: PickFromYouTubeScreenType by LateInitProperty("Аргументы не переданы")

    override fun handleAction(action: PickFromYouTubeAction) {
        when (action) {
            is PickFromYouTubeAction.Back -> screenRouter.close()
            is PickFromYouTubeAction.ArgumentsTaken -> {
                arguments = action.arguments
                val type = arguments.getArg(PickFromYouTubeScreen.screenTypeNameArg)
                // valueOf needs the argument to be the exact name of a PickFromYouTubeScreenType
                // constant, or it throws IllegalArgumentException.
                screenType = PickFromYouTubeScreenType.valueOf(type)
                // Casting to Number accepts any boxed numeric type, so a Long 3 becomes freeSlots
                // 3.
                viewState =
                    viewState.copy(freeSlots = (arguments.getArg(PickFromYouTubeScreen.freeSlotsArg) as Number).toInt())
            }
            is PickFromYouTubeAction.OnDeleteClick -> {
                viewState = viewState.copy(
                    commonErrorText = UiText.EMPTY,
                    content = viewState.content.toMutableList().apply {
                        // action.index must be within the current list, and the common error is
                        // cleared along with the row.
                        removeAt(action.index)
                    }
                )
                // Перепроверяем оставшиеся ссылки на дубли
                val existingLinks = viewState.content
                // The list is emptied and rebuilt through addLink so that checkLinkDuplicate sees
                // only the rows before each one. Deleting index 0 from [A, A, A] leaves [A, A],
                // which is rebuilt as a clean first A (in-card if A is on the product) and a
                // second A marked double_link.
                viewState = viewState.copy(content = emptyList())
                existingLinks.forEach {
                    // Rows carrying the plain-text invalid-link error keep it and are not
                    // rechecked.
                    viewState = if (it.error == UiText.PlainText("Неверная ссылка")) {
                        viewState.addLink(YouTubeContent(link = it.link, error = it.error))
                    } else {
                        viewState.addLink(
                            YouTubeContent(
                                link = it.link,
                                error = checkLinkDuplicate(it.link)
                            )
                        )
                    }
                }
            }
            is PickFromYouTubeAction.SubmitLink -> {
                val link = appActionRepository.getAppActionLink()
                var newState = viewState
                // Capacity is checked first, so with 5 rows and freeSlots 5 the add-link error is
                // set even when a link is available. A duplicate link is still added, only
                // flagged. With no link, an empty list sets isNoLink and a non-empty list gets the
                // no-add-link error.
                newState = if (viewState.content.size >= viewState.freeSlots) {
                    newState.withCommonError(ResourceText(R.string.edit_media_pick_from_youtube_common_error_add_link))
                } else if (link != null) {
                    newState.addLink(YouTubeContent(link = link, error = checkLinkDuplicate(link)))
                } else if (viewState.content.isEmpty()) {
                    newState.copy(isNoLink = true)
                } else {
                    viewState.withCommonError(ResourceText(R.string.edit_media_pick_from_youtube_common_error_no_add_link))
                }

                viewState = newState
            }

            is PickFromYouTubeAction.Confirm -> {
                if (viewState.content.isEmpty()) {
                    screenRouter.close()
                    return
                }

                // Only the two duplicate errors block Confirm, and any other row error lets
                // validation go ahead.
                val hasDoubles = viewState.content.any { it.error == ResourceText(R.string.edit_media_pick_from_youtube_double_link) || it.error == ResourceText(R.string.edit_media_pick_from_youtube_double_link_in_card) }

                if (hasDoubles) {
                    viewState =
                        viewState.withCommonError(ResourceText(R.string.edit_media_pick_from_youtube_error_double_link_in_card))
                    return
                }
                // Any later withCommonError call resets this flag to false.
                viewState = viewState.copy(isLoading = true)

                // Failures inside pickValidateYouTubeLink go to the handler built with screenName
                // and this view model.
                launchIoCoroutineWithContext(PickFromYouTubeExceptionHandler(screenName, this)) {
                    pickValidateYouTubeLink()
                }
            }
        }
    }

    /**
     * The in-list check runs first and compares raw strings, so a link found in both places gets
     * double_link. The in-card check compares parser.parse results, so a different URL that parses
     * to the same value is caught only there.
     */
    fun checkLinkDuplicate(link: String): UiText {
        val alreadyAddedLinks = productStorage.getSelectedAttributeIds().map { parser.parse(it) }
        val alreadyListedLinks = viewState.content.map { it.link }
        val urlArg = parser.parse(link)
        return when {
            alreadyListedLinks.contains(link) -> ResourceText(R.string.edit_media_pick_from_youtube_double_link)
            alreadyAddedLinks.contains(urlArg) -> ResourceText(R.string.edit_media_pick_from_youtube_double_link_in_card)
            else -> UiText.EMPTY
        }
    }
}
