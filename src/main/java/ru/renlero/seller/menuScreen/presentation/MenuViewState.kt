/*
 * Immutable UI state for the menu screen. Its with-helpers each return a copy that replaces one
 * part (the snackbar, the account name and email, or the menu items) and keep every other field.
 * The defaults describe an empty, not-loading screen.
 */
package ru.renlero.seller.menuScreen.presentation

public data class MenuViewState(
    public val isLoading: Boolean = false,
    public val accountName: app.core.time.UiText = app.core.time.UiText.EMPTY,
    public val accountEmail: String = "",
    public val companyName: String = "",
    public val menuItems: List<ru.renlero.seller.menuScreen.presentation.model.MenuItem> =
        emptyList(),
    public val appVersion: app.core.time.UiText = app.core.time.UiText.EMPTY,
    public val snackbar: ru.renlero.seller.menuScreen.presentation.model.MenuSnackbarVO? = null,
) {
    public fun withSnackbar(snackbar: ru.renlero.seller.menuScreen.presentation.model.MenuSnackbarVO):
        ru.renlero.seller.menuScreen.presentation.MenuViewState = copy(snackbar = snackbar)

    /**
     * A null account gives an empty email, and a missing first or last name counts as an empty
     * string.
     */
    public fun withAccount(account: ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account?):
        ru.renlero.seller.menuScreen.presentation.MenuViewState = copy(
        // A blank full name falls back to the default seller name resource
        accountName = "${account?.firstName ?: ""} ${account?.lastName ?: ""}"
            .takeIf { it.isNotBlank() }?.let {
            // The parts are joined with a space, so firstName "Ann" with a null lastName becomes
            // "Ann " and is shown as plain text with the trailing space kept.
            app.core.time.UiText.PlainText(
                it,
            )
        } ?: app.core.time.UiText.ResourceText(ru.renlero.seller_app.R.string.menu_seller_default_name),
        accountEmail = account?.email ?: "",
    )

    public fun withMenuItems(list: ArrayList<ru.renlero.seller.menuScreen.presentation.model.MenuItem>):
        ru.renlero.seller.menuScreen.presentation.MenuViewState = copy(menuItems = list)
}
