package app.repository.holder

/**
 * The category search the registration's category picker ([ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel])
 * is given; that view model filters its categories by name itself, so nothing is called on it.
 */
class CategoryFilter
