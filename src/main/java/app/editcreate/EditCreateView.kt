/*
 * Contract shared by the edit/create views: show a set of popups, and expose the CreateScreen that
 * hosts them.
 */
package app.editcreate

import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups

interface EditCreateView {
    fun showPopups(popups: EditCreatePopups)
    val popupsHost: CreateScreen
}
