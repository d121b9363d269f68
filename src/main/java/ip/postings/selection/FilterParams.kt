package ip.postings.selection

/**
 * The filter dialog's status-list source: the filter view model takes it but builds its status
 * lists itself, so nothing is read from it.
 */
class FilterParams
