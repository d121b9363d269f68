/*
 * Defines the messages of this paginated screen and the reducer that turns each message plus the
 * current view state into a new state and a set of effects. Loading messages mark the state as
 * loading through reduceLoading and emit a LoadPage effect, and the handler's PageLoaded result
 * comes back here to append items or switch mode. Lifecycle events and effect failures arrive
 * outside the sealed hierarchy and go through onUnknownMessage.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import app.effects2.EffectErrorMsg
import app.mvi.Message
import app.mvi2.Effect
import app.pagination.GoldenPaginationItem
import navargs.NavArgs
import pagination.PaginationReducer
import ru.renlero.o3tea.core.Update
import ru.renlero.seller.core.tea.effects.AnalyticsEffect
import ru.renlero.seller.core.tea.lifecycle.LifecycleEvent
import ru.renlero.seller_app.golden_feature.implementation.presentation.GoldenFeatureSideEffect
import ru.renlero.uikit.widgets.DisclaimerType
import app.core.time.UiText
import tea.withEffects

internal sealed interface GoldenFeature2Msg {

    class Reducer(
        private val paginator: PaginationReducer<GoldenPaginationItem>
    ) : app.mvi.Reducer<GoldenFeature2Msg, GoldenFeature2ViewState>() {

        override fun reduce(
            message: GoldenFeature2Msg,
            state: GoldenFeature2ViewState
        ): Update<GoldenFeature2ViewState, Effect> = when (message) {
            is LoadNextPageIfNeeded -> {
                val paginationState = state.paginationState

                // The paginator decides from the index of the item that triggered the message
                // whether another page is due; the message itself carries a 200 ms throttle
                // interval.
                if (paginator.shouldLoadNextPage(paginationState, triggerIndex = message.index)) {
                    val updated = state.reduceLoading(
                        paginator = paginator,
                        loadingType = LoadingType.PAGINATION,
                    )

                    // The page index is read before reduceLoading, so the request targets the
                    // index the state held when the message arrived.
                    Update(
                        model = updated,
                        effects = setOf(
                            GoldenFeature2Effect.LoadPage(
                                pageIndex = paginationState.pageIndex,
                                loadingType = LoadingType.PAGINATION,
                            )
                        )
                    )
                } else {
                    state.withEffects(emptySet())
                }
            }

            is PageLoaded -> {
                val paginationState = state.paginationState

                // Only an empty first page means the whole list is empty; for example an empty
                // page 3 still goes through appendItems with hasMore from the result, and the mode
                // becomes CONTENT.
                val nextState = if (message.result.items.isEmpty() && paginationState.pageIndex == 1) {
                    state.copy(mode = GoldenFeature2ViewState.Mode.EMPTY, isRefreshing = false)
                } else {
                    state.withPagination(
                        paginator.appendItems(
                            state = paginationState,
                            newItems = message.result.items,
                            hasMore = message.result.hasMore,
                        )
                    ).copy(
                        mode = GoldenFeature2ViewState.Mode.CONTENT,
                        isRefreshing = false
                    )
                }

                // Both branches clear isRefreshing, ending a pull-to-refresh indicator whichever
                // mode results.
                nextState.withEffects(emptySet())
            }

            // Refresh and Reload differ only in the loading type passed to reduceLoading and
            // carried on the effect; neither resets the page index.
            Refresh -> {
                val paginationState = state.paginationState
                val nextState = state.reduceLoading(
                    paginator = paginator,
                    loadingType = LoadingType.FULL,
                )

                Update(
                    model = nextState,
                    effects = setOf(
                        GoldenFeature2Effect.LoadPage(
                            pageIndex = paginationState.pageIndex,
                            loadingType = LoadingType.FULL,
                        )
                    )
                )
            }

            Reload -> {
                val paginationState = state.paginationState
                val nextState = state.reduceLoading(
                    paginator = paginator,
                    loadingType = LoadingType.PAGINATION_RELOAD,
                )

                Update(
                    model = nextState,
                    effects = setOf(
                        GoldenFeature2Effect.LoadPage(
                            pageIndex = paginationState.pageIndex,
                            loadingType = LoadingType.PAGINATION_RELOAD,
                        )
                    )
                )
            }

            PullToRefresh -> {
                // The page index is reset before marking the state loading and before building the
                // effect, so the pull-to-refresh request asks for the reset page rather than the
                // current one.
                val paginationState = paginator.resetPageIndex(state.paginationState)
                val nextState = state
                    .withPagination(paginationState)
                    .reduceLoading(
                        paginator = paginator,
                        loadingType = LoadingType.P2R,
                    )

                Update(
                    model = nextState,
                    effects = setOf(
                        GoldenFeature2Effect.LoadPage(
                            pageIndex = paginationState.pageIndex,
                            loadingType = LoadingType.P2R,
                        )
                    ),
                )
            }

            // Drops the one-shot side effect and the refreshing flag; mode and items are left as
            // they are.
            ClearError -> {
                state
                    .copy(isRefreshing = false, effect = null)
                    .withEffects(emptySet())
            }

            is SetArgs -> state
                .copy(
                    name = message.args.getOptionalArg(NavArgs.NAME) ?: "",
                )
                .withEffects(emptySet())
        }

        /**
         * Receives messages that are not GoldenFeature2Msg: lifecycle events and effect failures
         * are handled, anything else leaves the state unchanged with no effects.
         */
        override fun onUnknownMessage(
            message: Message,
            state: GoldenFeature2ViewState
        ): Update<GoldenFeature2ViewState, Effect> {
            val paginationState = state.paginationState

            return when (message) {
                is LifecycleEvent -> {
                    when (message) {
                        // Going idle starts a full load of the current page and also emits a
                        // screen analytics effect.
                        LifecycleEvent.IdleEvent -> {
                            val loadingType = LoadingType.FULL
                            val nextState = state.reduceLoading(
                                paginator = paginator,
                                loadingType = loadingType,
                            )

                            nextState.withEffects(
                                setOf(
                                    AnalyticsEffect.Screen(),
                                    GoldenFeature2Effect.LoadPage(
                                        pageIndex = paginationState.pageIndex,
                                        loadingType = loadingType,
                                    )
                                )
                            )
                        }

                        // Rebinding keeps the current state and starts no load.
                        LifecycleEvent.RebindEvent -> {
                            state.withEffects(emptySet())
                        }

                        else -> {
                            state.withEffects(emptySet())
                        }
                    }
                }

                is EffectErrorMsg -> {
                    // Only failed page loads change state; failures of other effects are ignored.
                    when (message.effect) {
                        is GoldenFeature2Effect.LoadPage -> {
                            val loadingType = message.effect.loadingType
                            // Order matters: a trailing placeholder wins over everything, so a
                            // failed load while the list ends in a placeholder puts an error item
                            // there, even for pull-to-refresh.
                            val errorState = if (paginator.hasTrailingPlaceholder(paginationState)) {
                                state.withPagination(
                                    paginator.addError(paginationState, UiText.PlainText("Ошибка пагинации"))
                                )
                            } else if (paginationState.items.isNotEmpty() && loadingType == LoadingType.P2R) {
                                // Pull-to-refresh failing over a non-empty list keeps the items,
                                // stops the indicator and raises a negative disclaimer side
                                // effect, later dropped by ClearError.
                                state.copy(
                                    isRefreshing = false,
                                    effect = GoldenFeatureSideEffect(DisclaimerType.NEGATIVE),
                                )
                            } else {
                                // Anything else, such as a full load failing with no items,
                                // switches the screen to ERROR mode.
                                state.copy(
                                    mode = GoldenFeature2ViewState.Mode.ERROR,
                                    isRefreshing = false,
                                )
                            }

                            errorState.withEffects(emptySet())
                        }

                        else -> {
                            state.withEffects(emptySet())
                        }
                    }
                }

                else -> {
                    state.withEffects(emptySet())
                }
            }
        }
    }
}
