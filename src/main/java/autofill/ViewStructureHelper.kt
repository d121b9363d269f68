/*
 * A stateless object that forwards calls to a ViewStructure, used to add virtual children and set
 * their ids and bounds.
 */
package autofill

import android.view.ViewStructure

internal object ViewStructureHelper {

    /**
     * Returns the index of the first added child; pass that index and the ones after it to
     * newChild.
     */
    fun addChildCount(structure: ViewStructure, count: Int): Int {
        return structure.addChildCount(count)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure {
        return structure.newChild(index)
    }

    /**
     * Values are passed straight through: left and top place the node within its parent, and the
     * scroll offsets and size follow in that order.
     */
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
