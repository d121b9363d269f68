/*
 * Adapts a BlockView over any Block and binding to BaseBlockView, adding nothing.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import androidx.viewbinding.ViewBinding
import app.chat2.Block

internal class MessengerBlockView(
    messengerView: BlockView<Block, ViewBinding>
) : BaseBlockView<Block>(messengerView)
