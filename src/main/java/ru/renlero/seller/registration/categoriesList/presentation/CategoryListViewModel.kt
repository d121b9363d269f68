/*
 * Loads the registration categories when the screen becomes ready, keeps track of which ones the
 * user picks and which match the search text, and on close saves the picks and sends a signal
 * through the router. markScreenReady fills the whole state from the repository holders, and
 * onAction then changes only selection, search and filter through setState. Actions are meant to
 * run after markScreenReady, because before it the category list is empty and a search filters
 * nothing. Close turns each selection back into an id-and-name DTO before saving.
 */
package ru.renlero.seller.registration.categoriesList.presentation

import questions.mapping.FilterCategoriesUseCase
import questions.mapping.QuestionRepositoryHolder
import questions.mapping.ReviewRepositoryHolder
import presentation.registration.RegistrationCountryHolder

import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class CategoryListViewModel(
    private val screenRouter: ScreenRouter,
    private val getCategoriesUseCase: ReviewRepositoryHolder,
    private val getSelectedCategoriesUseCase: RegistrationCountryHolder,
    private val saveCategoriesUseCase: QuestionRepositoryHolder,
    private val filterCategoriesUseCase: FilterCategoriesUseCase,
) : FlowViewModel<CategoryListViewState, CategoryListAction>(CategoryListViewState()) {

    override val screenName: String?
        get() = "registration_welcome_3_category"

    override fun requiresAuth(): Boolean = false

    override fun markScreenReady() {
        super.markScreenReady()

        val categories = getCategoriesUseCase.run {
            // checkNotNull throws IllegalStateException with this message when the repository
            // returns null, so the screen does not start without loaded categories.
            val dto = checkNotNull(repository.getCategories()) { "Категории не загружены" }
            val products = mapper.mapRegistrationCategories(dto.products, true)
            val services = mapper.mapRegistrationCategories(dto.services, false)

            // Services come first in the combined list, and that order is what the screen shows.
            services + products
        }
        val selectedCategories = getSelectedCategoriesUseCase.run {
            mapper.mapRegistrationCategories(repository.getSelectedCategories(), true)
        }

        // filteredCategories starts as the full list, so every category is visible before any
        // search.
        setState(
            getState().copy(
                categories = categories,
                selectedCategories = selectedCategories,
                filteredCategories = categories,
            )
        )
    }

    override fun onAction(action: CategoryListAction) {
        when (action) {
            is CategoryListAction.CategoryClicked -> {
                val state = getState()

                // This toggles the item. A category already selected is removed, and any other is
                // appended, so selections keep their click order. Membership uses CategoryVO
                // equality.
                val categories = state.selectedCategories.toMutableList().apply {
                    if (action.category in state.selectedCategories) {
                        remove(action.category)
                    } else {
                        add(action.category)
                    }
                }

                setState(state.copy(selectedCategories = categories))
            }

            is CategoryListAction.SearchChanged -> {
                val state = getState()
                // Filtering always starts from the full list, never from the last result, so
                // deleting characters widens the match again. The match is a case-insensitive
                // substring: "sh" keeps "Shoes", and an empty search keeps everything.
                val filteredCategories = state.categories.filter { category ->
                    category.name.lowercase().contains(action.search.lowercase())
                }

                setState(getState().copy(search = action.search, filteredCategories = filteredCategories))
            }

            CategoryListAction.Back -> {
                screenRouter.close()
            }

            CategoryListAction.Close -> {
                // Only id and name go into each saved DTO.
                val categories = getState().selectedCategories
                    .map { category -> RegistrationCategoryDTO(category.id, category.name) }
                saveCategoriesUseCase.repository.saveSelectedCategories(categories)

                // The signal is sent only after the save call returns.
                screenRouter.emitSignal("registration_categories_saved")
            }
        }
    }
}
