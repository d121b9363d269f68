/*
 * Hosts a view model's Compose UI in a bottom-sheet dialog and turns the view model's navigation
 * actions into back-stack results. onCreateDialog opens the sheet fully expanded, onCreateView
 * renders Content inside the app theme, and onViewCreated starts one coroutine that collects
 * viewModel.actions. Each result command is wrapped in a typed result class and stored under its
 * key in the previous back-stack entry's saved state. popBackStack follows, and onDestroyView
 * cancels that coroutine.
 */
package ru.renlero.seller_app.core.base

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import logging.AppLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ComposeViewBinding
import fragmentnav.FragmentNav
import androidx.lifecycle.lifecycleScope
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.android.api.navigation.commands.BooleanNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.IntNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.LongNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.ParcelableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SerializableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.StringNavResult

abstract class ComposeDialogFragment<STATE : Any, EVENT : Any> :
    BottomSheetDialogFragment() {

    /**
     * Held so onDestroyView can cancel it: lifecycleScope follows the fragment, not its view, so
     * without the cancel a recreated view would add a second collector.
     */
    var collectJob: Job? = null

    /** The screen's content: a subclass overrides this or [ScreenWrapper]. */
    @Composable
    open fun Content() {
        ScreenWrapper()
    }

    @Composable
    open fun ScreenWrapper() {}

    abstract val viewModel: FlowViewModel<STATE, EVENT>

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = (ComposeViewBinding.inflate(inflater, container).rootView as ComposeView).apply {
        setContent {
            OzonTheme {
                this@ComposeDialogFragment.Content()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        collectJob?.cancel()
        // Скрываем клавиатуру
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectJob = lifecycleScope.launch {
            viewModel.actions.collect { navCommand ->
                when (navCommand) {
                    is NavigationCommand.NavigateTo -> error("Не используется; задепрекейчено")
                    is NavigationCommand.BackWithResult<*> -> {
                        val key = navCommand.key
                        // Branch order matters: boxed Int, Long, String and Boolean are all
                        // Serializable, so they are matched first. An object that is both
                        // Serializable and Parcelable is stored as SerializableNavResult. For
                        // example, result 5 with key "k" is put as IntNavResult(5) under "k".
                        when (val result = navCommand.result) {
                            is Int -> FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                                ?.savedStateHandle()?.put(IntNavResult(result), key)

                            is Long -> FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                                ?.savedStateHandle()?.put(LongNavResult(result), key)

                            is String -> FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                                ?.savedStateHandle()?.put(StringNavResult(result), key)

                            is Boolean -> FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                                ?.savedStateHandle()?.put(BooleanNavResult(result), key)

                            is Serializable -> FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                                ?.savedStateHandle()?.put(SerializableNavResult(result), key)

                            is Parcelable -> FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                                ?.savedStateHandle()?.put(ParcelableNavResult(result), key)

                            else -> {
                                // Nothing is stored for other types, yet the back stack is still
                                // popped below.
                                AppLogger.warn("Result navigation: Result must be Parcelable or primitive type")
                            }
                        }
                        // Popping after the put lets the previous screen find the value when it
                        // resumes; with no previous entry the safe calls skip the put and only the
                        // pop runs.
                        FragmentNav.findNavController(this@ComposeDialogFragment).popBackStack()
                    }
                    is NavigationCommand.BackWithSignal -> {
                        val key = navCommand.key

                        // A signal carries no payload; the previous entry only sees a
                        // SignalNavResult under the key.
                        FragmentNav.findNavController(this@ComposeDialogFragment).previousBackStackEntry()
                            ?.savedStateHandle()?.put(SignalNavResult(), key)
                        FragmentNav.findNavController(this@ComposeDialogFragment).popBackStack()
                    }
                }
            }
        }
        // Fragment.hashCode is identity-based, so the key stays the same across view recreations
        // of this instance but differs for a new fragment instance.
        viewModel.setScreenLifecycleKey(hashCode())
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
            setOnShowListener(ComposeBottomSheetShowListener(this as BottomSheetDialog))
        }
        (dialog as BottomSheetDialog).behavior.apply {
            // With skipCollapsed and STATE_EXPANDED the sheet opens at full height and hides when
            // dragged down, instead of stopping at its peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
