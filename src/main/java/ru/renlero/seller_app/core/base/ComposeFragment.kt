/*
 * Hosts a Compose screen backed by a FlowViewModel. It applies the theme, window insets and status
 * bar styling, and turns the view model's navigation commands into back-stack operations.
 * onCreateView builds the ComposeView that runs renderContent, onViewCreated starts collecting
 * viewModel.actions, and onDestroyView cancels that collection. Results pass between screens
 * through the previous entry's SavedStateHandle: handleNavEvents writes a wrapped value under a
 * key and pops, and the receiving screen reads that key with addResultListener or
 * addSignalResultListener.
 */
package ru.renlero.seller_app.core.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import binding.FragmentComposeBinding
import insets.ViewInsets
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.BooleanNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.IntNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.LongNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.ParcelableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SerializableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.StringNavResult
import ru.renlero.seller_app.core.ui.compose.utils.LocalInsets
import ru.renlero.seller_app.core.ui.utils.getRootInsets
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.ui.utils.resolveColorAttr
import ru.renlero.seller_app.core.ui.utils.setLightStatusBar
import ru.renlero.uikit.theme.OzonTheme

abstract class ComposeFragment<STATE : Any, EVENT : Any> : Fragment() {

	/**
	 * Replaced on each onViewCreated and cancelled in onDestroyView, so a recreated view doesn't
	 * leave an older collector running beside the new one.
	 */
	private var viewJob: Job? = null

	/** The screen's content: a subclass overrides this, [ScreenWrapper] or [Content]. */
	@Composable
	open fun renderContent() {
		ScreenWrapper()
	}

	@Composable
	open fun ScreenWrapper() {
		Content()
	}

	/**
	 * Empty by default, so a subclass that overrides none of the three composables shows a blank
	 * screen.
	 */
	@Composable
	open fun Content() {}

	protected abstract val viewModel: FlowViewModel<STATE, EVENT>

	/**
	 * Passed through resolveColorAttr in onResume to set the window's status bar colour.
	 */
	protected open fun getBackgroundColor() = backgroundColorRes

	protected open fun isLightStatusBar() = lightStatusBar

	private val backgroundColorRes = R.color.oz_semantic_bg_secondary
	private val lightStatusBar = true

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return (FragmentComposeBinding.inflate(inflater, container).root as ComposeView).apply {
			setContent {
				OzonTheme {
					// remember keeps the insets read on first composition, and recompositions
					// reuse them; when getRootInsets returns null, ViewInsets.EMPTY is used.
					val insets = remember { getRootInsets() ?: ViewInsets.EMPTY }
					CompositionLocalProvider(LocalInsets provides insets) {
						renderContent()
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewJob?.cancel()
		hideKeyboard()
	}

	override fun onResume() {
		super.onResume()
		// Applied on every resume, so returning to this screen restores its colours after another
		// screen changed them.
		requireActivity().window.statusBarColor = getBackgroundColor().resolveColorAttr(this)
		setLightStatusBar(isLightStatusBar())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewJob = lifecycleScope.launch {
			viewModel.actions.collect(::handleNavEvents)
		}
		// Passes this fragment instance's hashCode to the view model as the screen lifecycle key.
		viewModel.setScreenLifecycleKey(this@ComposeFragment.hashCode())
	}

	// Results are handed to the previous back stack entry before the current screen is popped
	private fun handleNavEvents(command: NavigationCommand) {
		when (command) {
			is NavigationCommand.BackWithResult<*> -> {
				val key = command.key
				val result = command.result
				// Order matters: boxed primitives and String also implement Serializable, so they
				// must be matched first. A result of 5 becomes IntNavResult(5), and a value that
				// is both Serializable and Parcelable becomes SerializableNavResult.
				if (result is Int) {
					// When there is no previous entry, the safe calls skip the write, but
					// popBackStack still runs.
					findNavController().previousBackStackEntry?.savedStateHandle?.set(key, IntNavResult(result))
				} else if (result is Long) {
					findNavController().previousBackStackEntry?.savedStateHandle?.set(key, LongNavResult(result))
				} else if (result is String) {
					findNavController().previousBackStackEntry?.savedStateHandle?.set(key, StringNavResult(result))
				} else if (result is Boolean) {
					findNavController().previousBackStackEntry?.savedStateHandle?.set(key, BooleanNavResult(result))
				} else if (result is Serializable) {
					findNavController().previousBackStackEntry?.savedStateHandle?.set(key, SerializableNavResult(result))
				} else if (result is Parcelable) {
					findNavController().previousBackStackEntry?.savedStateHandle?.set(key, ParcelableNavResult(result))
				} else {
					// Nothing is stored under the key for this value, yet the screen is still
					// popped below.
					AppLogger.warn("Result navigation: Result must be Parcelable or primitive type")
				}
				findNavController().popBackStack()
			}
			is NavigationCommand.BackWithSignal -> {
				val key = command.key
				findNavController().previousBackStackEntry?.savedStateHandle?.set(key, SignalNavResult())
				findNavController().popBackStack()
			}
			is NavigationCommand.NavigateTo -> error("Не используется; задепрекейчено")
		}
	}

	/**
	 * Listens on the current entry, which becomes the previous entry when the next screen opens. A
	 * failed cast to T or an exception from onResult is caught and logged. Call this only once the
	 * view exists, because it observes viewLifecycleOwner.
	 */
	protected inline fun <reified T> addResultListener(key: String, crossinline onResult: (T) -> Unit) {
		findNavController().currentBackStackEntry?.savedStateHandle
			?.getLiveData<BaseNavResult<*>>(key)
			?.observe(viewLifecycleOwner) { navResult ->
				navResult.consume()?.let { value ->
					runCatching { onResult(value as T) }
						.exceptionOrNull()
						?.let { AppLogger.error("NavigationArgument", it) }
				}
			}
	}

	/**
	 * Unlike addResultListener, exceptions thrown by onResult are not caught here.
	 */
	protected inline fun addSignalResultListener(key: String, crossinline onResult: (Boolean) -> Unit) {
		findNavController().currentBackStackEntry?.savedStateHandle
			?.getLiveData<SignalNavResult>(key)
			?.observe(viewLifecycleOwner) { navResult ->
				navResult.consume()?.let { onResult(it) }
			}
	}

}
