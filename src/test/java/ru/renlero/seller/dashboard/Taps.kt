/*
 * Drives Compose content inside a view hierarchy through its semantics. owners finds every
 * ViewRootForTest under a view, and each owner's unmerged semantics tree is flattened for lookups
 * by text or test tag. click invokes a node's OnClick action directly. pullDown sends real touch
 * events to the owning view and idles the main looper after each one.
 */
package ru.renlero.seller.dashboard

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Taps on the running app's Compose screens, as a finger does. */
internal object Taps {
    /** Taps the innermost clickable node under [root] that shows [text]. */
    fun click(root: View, text: String) {
        // Ancestors come before their descendants in pre-order, so last picks the deepest of any
        // nested matches. Text on any descendant counts, and last throws if nothing matches.
        val node = nodes(root).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Pulls the content tagged [tag] down by 400 px, as a finger does for pull-to-refresh: from a point of it that no
     * embedded Android view (a chart, a notice) covers, down and released.
     */
    fun pullDown(root: View, tag: String) {
        // The first owner whose tree holds the tag is used. Its bounds are in that owner's root
        // coordinates, the same ones the touch events use.
        val owner = owners(root).first { o -> o.semanticsOwner.unmergedRootSemanticsNode.subtree().any { it.tag() == tag } }
        val box = owner.semanticsOwner.unmergedRootSemanticsNode.subtree().first { it.tag() == tag }.boundsInRoot
        // Children of AndroidViewsHandler are Android views embedded in the Compose content. Their
        // hit rects are avoided so that the touch reaches Compose.
        val embedded = descendants(owner.view).filter { it.parent?.javaClass?.simpleName == "AndroidViewsHandler" }
            .map { v -> Rect().also { v.getHitRect(it) } }
        val x = box.center.x
        // Starting 1 px below the top, y steps down by 4 px at the centre x until a point is free.
        // For example, a top of 100 tries 101, 105, 109 and so on. first throws if no point above
        // the bottom is free.
        val y = generateSequence(box.top + 1) { it + 4 }.takeWhile { it < box.bottom }
            .first { y -> embedded.none { it.contains(x.toInt(), y.toInt()) } }
        val start = SystemClock.uptimeMillis()
        (0..21).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Event 0 is the down at y. Moves 1 to 20 each add 20 px, up to 400 px, and event 21,
            // the up, stays at 400 px. Event times are 16 ms apart.
            val event = MotionEvent.obtain(start, start + i * 16L, action, x, y + minOf(i, 20) * 20f, 0)
            owner.view.dispatchTouchEvent(event)
            event.recycle()
            // Idling after each event lets the main looper run what that event scheduled before
            // the next one is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun owners(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view and all its descendants in pre-order.
     */
    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    private fun nodes(v: View): List<SemanticsNode> = owners(v).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)
}
