/*
 * Drives a category picker with parent and child levels for a campaign creation step.
 * markScreenReady builds a flat category list from the cached brand data and restores the stored
 * choice. onAction then replaces the view state by copy for navigation, toggling and search.
 * ConfirmSelection stores the chosen child and emits the selected signal. OnExitRequested either
 * closes the screen or, if the choice changed, opens an alert whose primary event is handled by
 * the listener registered in onScreenShown.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import app.core.time.UiText
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorCategoryDTO
import evdalia.usecase.AlnoNorCategoriesUseCase
import evdalia.usecase.AlnoNorListUseCase
import model.AdvCampaignCategory
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screens.CommonAlertScreen

class AlnoNorCategoriesViewModel(
    private val getCachedCampaignCategoriesUseCase: AlnoNorCategoriesUseCase,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val setSelectedCategoryUseCase: AlnoNorListUseCase,
    private val getSelectedCategoryUseCase: AlnoNorListUseCase,
    private val screenRouter: ScreenRouter
) : FlowViewModel<AlnoNorCategoriesViewState, AlnoNorCategoryAction>(
    AlnoNorCategoriesViewState()
) {
    override val screenName: String get() = "adv_campaign_create_step1_category"

    override fun markScreenReady() {
        super.markScreenReady()
        // A null cache value or null categories list gives an empty list; each DTO is mapped with
        // its own id and name passed alongside it.
        val categories = getCachedCampaignCategoriesUseCase.evdaLiaRepository.brandsDataInMemoryStorage.value?.categories.orEmpty().map { dto: AlnoNorCategoryDTO ->
            getCachedCampaignCategoriesUseCase.alnoNorCategoriesMapper.mapCategory(dto, dto.id, dto.name)
        }
        // Flattens one level: for each top category its children are added first, then the
        // category itself, so a top with children A and B yields [A, B, top]; deeper children are
        // not added.
        val allCats = arrayListOf<AdvCampaignCategory>()
        categories.forEach {
            allCats.addAll(
                it.categories.plus(listOf(it))
            )
        }
        // The stored selection, which may be null, comes from the same-named storage that
        // ConfirmSelection writes through the other use case.
        val selectedCategory = getSelectedCategoryUseCase.repository.alnoNorCategoriesInMemoryStorage.value
        // An empty list leaves the state untouched.
        if (allCats.isNotEmpty()) {
            val selectedSecondLevelCat = allCats.find { it.id == selectedCategory?.id }
            // firstLevelCats keeps only entries with children, so a childless top is reachable
            // only through search; previousCatId records the restored choice so later changes can
            // be detected.
            setViewState(with(viewState) {
                copy(
                    content = allCats,
                    firstLevelCats = allCats.filter { it.categories.isNotEmpty() },
                    selectedFirstLevelCat = allCats.find { it.id == selectedCategory?.parentId },
                    selectedSecondLevelCat = selectedSecondLevelCat,
                    previousCatId = selectedSecondLevelCat?.id
                )
            })
        }
    }

    override fun onScreenShown() {
        // This key matches primaryButtonEventKey of the exit dialog; on that signal the selected
        // signal is emitted without storing the current choice.
        screenRouter.onSignal("category_confirm_exit") {
            screenRouter.emitSignal("adv_campaign_category_selected_key")
        }
    }

    override fun onAction(action: AlnoNorCategoryAction) {
        when (action) {
            is AlnoNorCategoryAction.GoToLowerLevelCategories -> {
                // Opens a parent's child list; the current child selection is kept, even if it
                // belongs to another parent.
                setViewState(with(viewState) {
                    copy(
                        selectedFirstLevelCat = action.category
                    )
                })
            }

            is AlnoNorCategoryAction.ToggleCategorySelection -> {
                setViewState(with(viewState) {
                    copy(
                        selectedSecondLevelCat = if (action.category.id == selectedSecondLevelCat?.id) {
                            null
                        } else {
                            action.category
                        }
                    )
                })
            }

            is AlnoNorCategoryAction.ClearSearch -> {
                // Resets both selections; the search query and results are left as they are.
                setViewState(with(viewState) {
                    copy(
                        selectedFirstLevelCat = null,
                        selectedSecondLevelCat = null
                    )
                })
            }

            is AlnoNorCategoryAction.OnSearchEntered -> {
                val s = action.query
                setViewState(with(viewState) {
                    // Matches come from content, which holds both parents and children, by
                    // case-insensitive substring of the name; a blank query clears results and
                    // stores "", so showEmptySearch stays false.
                    if (s.isNotBlank()) {
                        copy(
                            searchItemsContent = content.filter {
                                it.name.contains(
                                    s,
                                    ignoreCase = true
                                )
                            },
                            searchQuery = s,
                        )
                    } else {
                        copy(
                            searchItemsContent = emptyList(),
                            searchQuery = ""
                        )
                    }
                })
            }

            is AlnoNorCategoryAction.OnSearchItemClicked -> {
                setViewState(with(viewState) {
                    // A leaf becomes the child selection and its parent is opened by parentId
                    // lookup in firstLevelCats; a category with children is opened instead and the
                    // child selection dropped; either way the search is cleared.
                    if (action.category.categories.isEmpty()) {
                        copy(
                            searchItemsContent = emptyList(),
                            selectedFirstLevelCat = firstLevelCats.find { it.id == action.category.parentId },
                            selectedSecondLevelCat = action.category,
                            searchQuery = ""
                        )
                    } else {
                        copy(
                            searchItemsContent = emptyList(),
                            selectedFirstLevelCat = action.category,
                            selectedSecondLevelCat = null,
                            searchQuery = ""
                        )
                    }
                })
            }

            is AlnoNorCategoryAction.ConfirmSelection -> {
                // Without a child selection nothing happens.
                val selectedSecondLevelCategory = viewState.selectedSecondLevelCat
                if (selectedSecondLevelCategory != null) {
                    setSelectedCategoryUseCase.repository.alnoNorCategoriesInMemoryStorage.value = selectedSecondLevelCategory
                    screenRouter.emitSignal("adv_campaign_category_selected_key")
                }
            }

            is AlnoNorCategoryAction.OnExitRequested -> {
                // Same test as secondLevelChanged: the dialog appears only when a choice exists
                // and differs from the restored one; otherwise the screen closes directly.
                val exit = viewState.selectedSecondLevelCat != null
                        && viewState.previousCatId != viewState.selectedSecondLevelCat?.id
                if (exit) {
                    val alertDialogData = CommonAlertDialogData(
                        title = UiText.ResourceText(
                            ru.renlero.seller_app.R.string.adv_campaigns_company_creation_1_category_dialog_title
                        ),
                        text = UiText.ResourceText(
                            ru.renlero.seller_app.R.string.adv_campaigns_company_creation_1_category_dialog_subtitle
                        ),
                        primaryButtonText = UiText.ResourceText(
                            ru.renlero.seller_app.R.string.adv_campaigns_company_creation_1_category_dialog_continue
                        ),
                        secondaryButtonText = UiText.ResourceText(
                            ru.renlero.seller_app.R.string.adv_campaigns_company_creation_1_category_dialog_exit
                        ),
                        primaryButtonEventKey = "category_confirm_exit",
                        analyticsScreenName = "adv_campaign_create_step1_category_dialog"
                    )
                    // The dialog data is handed to the listener before the alert screen is opened.
                    setCommonAlertDialogDataUseCase.onResult(alertDialogData)

                    screenRouter.navigateTo(CommonAlertScreen.show())
                } else {
                    screenRouter.close()
                }
            }
        }
    }
}
