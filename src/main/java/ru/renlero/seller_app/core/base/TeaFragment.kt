/*
 * Base fragment for Compose screens. It inflates a layout that holds a ComposeView and renders
 * Content inside the theme, providing the root window insets through LocalInsets. It hides the
 * keyboard when its view is destroyed and sets the status bar colour and light style on every
 * resume. Subclasses supply the screen by overriding Content or ScreenWrapper.
 */
package ru.renlero.seller_app.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import databinding.CallbackTarget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.LocalInsets
import ru.renlero.seller_app.core.ui.utils.getRootInsets
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.ui.utils.resolveColorAttr
import ru.renlero.seller_app.core.ui.utils.setLightStatusBar
import ru.renlero.uikit.theme.OzonTheme

abstract class TeaFragment : Fragment() {

    protected open val statusBarColor = R.color.oz_semantic_bg_secondary
    protected open val lightStatusBar: Boolean = true

    /** The screen's content: a subclass overrides this or [ScreenWrapper]. */
    @Composable
    open fun Content() {
        ScreenWrapper()
    }

    @Composable
    open fun ScreenWrapper() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CallbackTarget.inflate(inflater, container).composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's
            // own, so the composition is disposed and rebuilt whenever the view is recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OzonTheme {
                    // Read once per composition and remembered; if getRootInsets returns null,
                    // Insets.NONE is provided instead.
                    val windowInsets = remember { getRootInsets() ?: androidx.core.graphics.Insets.NONE }
                    CompositionLocalProvider(LocalInsets provides windowInsets) {
                        this@TeaFragment.Content()
                    }
                }
            }
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    final override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = resolveColorAttr(statusBarColor, this)
        setLightStatusBar(lightStatusBar)
    }

}
