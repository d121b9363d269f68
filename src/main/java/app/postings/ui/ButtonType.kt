package app.postings.ui

/** What a detail screen's bottom button does: each screen's own enum of button actions implements it. */
interface ButtonType
