/*
 * Puts a composable lambda on screen as an activity's content. If the first child of the content
 * frame is already a ComposeView, that view is reused and given the new lambda. Otherwise a new
 * ComposeView is created and filled. For the new view, the activity is registered as the view-tree
 * lifecycle, view-model-store and saved-state owner wherever the decor view has none. The view is
 * then added with the shared wrap-content layout params.
 */
@file:JvmName("b_2")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * These params are passed to setContentView only when a new ComposeView is added, and both
 * dimensions wrap content.
 */
@JvmField
val a = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

fun ComponentActivity.a(impl: ComposableLambdaImpl) {
    // Only child 0 of the content frame is checked, and the safe cast gives null when it is
    // missing or is not a ComposeView.
    val existingComposeView =
        (window.decorView.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
                as? ComposeView
    // On the reuse path only the parent context and content change, and no view-tree owners are
    // set.
    if (existingComposeView != null) {
        existingComposeView.apply {
            setParentCompositionContext(null)
            setContent(impl)
        }
    } else {
        ComposeView(this).apply {
            // Set content and parent before setContentView
            setParentCompositionContext(null)
            setContent(impl)
            // Set the view tree owners before setting the content view
            val decorView = this@a.window.decorView
            // Each owner is set only when the decor view has none, so an owner set earlier is kept
            // rather than replaced.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this@a)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this@a)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this@a)
            }
        }.also { setContentView(it, a) }
    }
}
