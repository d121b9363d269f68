package app.selection

/**
 * A list row that an atom inside it can select: the atom's click toggles the row unless the row
 * is disabled (AtomV3).
 */
interface Selectable {
    val isEnabled: Boolean

    fun toggle()
}
