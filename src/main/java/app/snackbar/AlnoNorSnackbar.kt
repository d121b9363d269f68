package app.snackbar

/** The advertising screens' snackbar, under the name the newer screens use. */
typealias AlnoNorSnackbar = AlnoNorSnackbarVO
