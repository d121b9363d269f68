package app.events

/** What is new for the user in the menu (Loader): the number the menu tab's badge shows. */
interface NewEvents {
    fun getTotal(): Int
}
