package ru.renlero.seller.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Taps on the running app's Compose screens, as a finger does. */
internal object Taps {
    /** Taps the innermost clickable node under [root] that shows [text]. */
    fun click(root: View, text: String) {
        val node = nodes(root).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.subtree()
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
