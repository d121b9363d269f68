/*
 * Drives a category picker: once the screen is ready, it loads the base product and service
 * categories and the previously chosen ones into the view state. It then handles user actions by
 * toggling selections and filtering by search text. On back, it saves the selection as DTOs and
 * emits a signal. All state lives in the immutable CategoryListViewState, which setViewState
 * replaces with modified copies.
 */
package ru.renlero.seller.registration2.categoriesList.presentation

import java.util.Locale
import app.registration.mapper.RegistrationCategoryMapper
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationMappingUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.repository.holder.CategoryFilter
import app.repository.holder.RepositoryMapperHolder
import app.repository.holder.RepositoryMapperPair

class CategoryListViewModel(
    private val screenRouter: ScreenRouter,
    private val getCategoriesUseCase: RepositoryMapperHolder,
    private val getSelectedCategoriesUseCase: RegistrationMappingUseCase,
    private val saveCategoriesUseCase: RepositoryMapperPair,
    private val filterCategoriesUseCase: CategoryFilter
) : FlowViewModel<CategoryListViewState, CategoryListAction>(
    CategoryListViewState()
) {

    override fun requiresAuth() = false

    override val screenName = SCREEN_NAME

    /**
     * Throws IllegalStateException when the base categories are absent, so it must run after they
     * have been loaded; the filtered list starts out equal to the full list.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        val categories = getCategoriesUseCase.repository.getBaseCategories()
            ?: error("Категории не загружены")
        val products = RegistrationCategoryMapper.mapCategories(
            categories.products,
            true
        )
        val services = RegistrationCategoryMapper.mapCategories(
            categories.services,
            false
        )

        // Services come before products, which fixes the order of both the full list and the
        // initial filtered list.
        val allCategories = services + products

        val selectedCategories = RegistrationCategoryMapper.mapCategories(
            getSelectedCategoriesUseCase.repository.getRegistrationCategories(),
            true
        )

        setViewState(viewState.run {
            copy(
                categories = allCategories,
                selectedCategories = selectedCategories,
                filteredCategories = allCategories
            )
        })
    }

    override fun handleAction(action: CategoryListAction) {
        when (action) {
            CategoryListAction.OnRetryClicked -> screenRouter.close()
            is CategoryListAction.OnCategoryClicked -> setViewState(viewState.run {
                // Toggles on a mutable copy: with [A, B] selected, clicking A leaves [B] and
                // clicking C gives [B, C]; remove drops only the first equal element.
                val selectedCategories = selectedCategories.toMutableList()
                if (selectedCategories.contains(action.category)) {
                    selectedCategories.remove(action.category)
                } else {
                    selectedCategories.add(action.category)
                }
                copy(selectedCategories = selectedCategories)
            })

            is CategoryListAction.OnSearchChanged -> setViewState(viewState.run {
                    // Case-insensitive substring match on the category name
                    val filteredCategories = categories.filter {
                        // Filters the full list rather than the previous result, so deleting
                        // characters widens the match again; for example, "sh" matches both
                        // "Shoes" and "Fashion".
                        it.name.lowercase(Locale.ROOT).contains(action.search.lowercase(Locale.ROOT))
                    }
                    copy(
                        filteredCategories = filteredCategories,
                        search = action.search
                    )
            })

            CategoryListAction.OnBackClicked -> {
                // Only id and name reach the DTO, and the signal is emitted only after the save
                // call returns.
                val selectedCategoriesDTO = viewState.selectedCategories.map {
                    RegistrationCategoryDTO(
                        it.id,
                        it.name
                    )
                }
                saveCategoriesUseCase.repository.setSelectedCategories(ArrayList(selectedCategoriesDTO))
                screenRouter.emitSignal(SIGNAL_SET_SELECT_CATEGORIES)
            }
        }
    }

    companion object {
        const val SCREEN_NAME = "registration_welcome_3_category"
        const val SIGNAL_SET_SELECT_CATEGORIES = "registration_categories_saved"
    }
}
