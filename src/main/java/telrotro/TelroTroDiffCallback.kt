/*
 * Both checks use full equality, so any changed field makes DiffUtil treat a button as removed and
 * reinserted, never as updated in place.
 */
package telrotro

import androidx.recyclerview.widget.DiffUtil
import ru.renlero.android.messenger.blocks.buttons.ButtonVO

internal class TelroTroDiffCallback : DiffUtil.ItemCallback<ButtonVO>() {
    override fun areItemsTheSame(oldItem: ButtonVO, newItem: ButtonVO): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ButtonVO,
        newItem: ButtonVO
    ): Boolean =
        oldItem == newItem
}
