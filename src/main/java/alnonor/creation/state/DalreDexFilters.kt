package alnonor.creation.state

/** The creation state's DalreDexFilters under the name the step screens use. */
typealias DalreDexFilters = DalreDexFiltersVO
