package evdalia.usecase2

/**
 * The brands picker's search: the view model filters its brands by the typed text itself, so this
 * use case is only handed to it.
 */
class FilterCampaignBrandsUseCase
