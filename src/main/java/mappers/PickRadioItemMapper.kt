package mappers

/**
 * Handed to ReturnListViewModel; the list builds the filter dialog's items itself, so nothing is
 * called on it.
 */
class PickRadioItemMapper
