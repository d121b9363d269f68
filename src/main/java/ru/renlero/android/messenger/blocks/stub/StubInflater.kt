/*
 * Inflates the stub block layout and wraps its root FrameLayout in an MBlockStubBinding. The root
 * is added to the given parent only when asked.
 */
package ru.renlero.android.messenger.blocks.stub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import databinding.MBlockStubBinding
import ru.renlero.seller_app.R

internal object StubInflater : (LayoutInflater, ViewGroup, Boolean) -> MBlockStubBinding {
    public override fun invoke(
        layoutInflater: LayoutInflater,
        children: ViewGroup,
        view: Boolean
    ): MBlockStubBinding {
        // Passing false means the parent only supplies layout params; the flag below decides
        // whether to attach.
        val rootView: View? = layoutInflater.inflate(R.layout.m_block_stub, children, false)
        // When true, the root is added to children before the binding is built.
        if (view) {
            children.addView(rootView)
        }
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return MBlockStubBinding(rootView as FrameLayout)
    }
}
