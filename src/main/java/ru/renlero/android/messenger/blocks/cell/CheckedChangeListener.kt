/*
 * On each switch toggle, stores the new state on the mapper and on the block, then sends it to the
 * block's controller as the hideRead parameter.
 */
package ru.renlero.android.messenger.blocks.cell

import android.widget.CompoundButton
import blocks.binding.BlockReferences

internal class CheckedChangeListener(
    private val mapper: CellNoUiViewMapper,
    private val viewObject: CellVO,
    private val references: BlockReferences
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mapper.hideReadState = isChecked
        viewObject.currentValue = isChecked
        with(references.controller) {
            val map = mapOf (
                "hideRead" to isChecked
            )
            updateParams(map)
        }
    }
}
