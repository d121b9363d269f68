package app.postings.tabs

/**
 * The period pick view model takes this use case; nothing is called on it yet (the tabs come
 * from [PostingTabsProvider]).
 */
class GetDisplayedPeriodListUseCase
