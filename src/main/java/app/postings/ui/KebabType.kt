package app.postings.ui

/** Which items a detail screen's kebab menu beside the bottom button offers: each screen's own enum implements it. */
interface KebabType
