/*
 * Base screen fragment that owns a subclass-built view binding, restyles the status bar on resume
 * and turns view model LiveData into navigation and snackbar messages. onViewCreated attaches both
 * observers to viewLifecycleOwner, so they stop when the view is destroyed and are attached again
 * for each new view, then reports the screen as opened. onDestroyView hides the keyboard, disposes
 * subscriptions and clears the binding, which bounds when getBinding may be used.
 */
package ru.renlero.seller_app.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SnackbarFactory
import ru.renlero.seller_app.core.ui.utils.LambdaObserver
import ru.renlero.seller_app.core.ui.utils.applyAccentStyle
import ru.renlero.seller_app.core.ui.utils.applyDefaultStyle
import ru.renlero.seller_app.core.ui.utils.getHomeAsUpIndicator
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.ui.utils.resolveColorAttr
import ru.renlero.seller_app.core.ui.utils.setAction2
import ru.renlero.seller_app.core.ui.utils.setIcon
import ru.renlero.seller_app.core.ui.utils.setLightStatusBar
import app.core.time.UiText

abstract class BaseFragment<VIEW_BINDING : ViewBinding> : Fragment() {
    /**
     * Defaults returned by getStatusBarColor and isLightStatusBar; subclasses change them by
     * overriding those methods.
     */
    private val statusBarColor = R.color.oz_semantic_bg_secondary
    private val lightStatusBar = true

    protected var _binding: VIEW_BINDING? = null
    private val bindingDelegate = m00.viewBinding { _binding }

    /**
     * Recreated in each onViewCreated and disposed in onDestroyView, so subscriptions added here
     * live only as long as the current view.
     */
    protected var disposables: CompositeDisposable? = null

    abstract fun getViewModel(): BaseViewModel
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VIEW_BINDING

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
	_binding = createBinding(inflater, container)
	return getBinding().root
    }

    final override fun onDestroyView() {
	super.onDestroyView()

	hideKeyboard()
	disposables?.dispose()

	_binding = null
    }

    override fun onResume() {
	super.onResume()

	// Applied on every resume so that returning to this fragment restores its own colours after
	// another screen changed the shared window.
	requireActivity().window.statusBarColor = resolveColorAttr(getStatusBarColor(), this)
	setLightStatusBar(isLightStatusBar())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	disposables?.dispose()
	disposables = CompositeDisposable()

	getViewModel().navigationEvents.observe(viewLifecycleOwner, LambdaObserver<NavigationEvent> { event ->
	    event ?: return@LambdaObserver
	    when (val command = event.command() ?: return@LambdaObserver) {
		is NavigationCommand.NavigateTo -> {
		    val directions = command.directions
		    val navController = findNavController()
		    val destination = navController.currentDestination
		    // Looks up the action from the current destination, so directions meant for another
		    // screen yield null and fall to the warning branch.
		    val action = destination?.getAction(directions.actionId)
		    // Navigate only when the action exists and, unless duplicates are allowed, leads away from the current destination
		    if (destination != null && action != null && (command.canDuplicate || action.destinationId != destination.id)) {
			navController.navigate(directions.actionId, directions.arguments, null)
		    } else {
			// Example: a repeated tap sends the same NavigateTo twice; by the second the
			// destination has moved, so the command is logged instead of navigate throwing for an
			// unknown action.
			timber.log.Timber.w("Can't navigate from current destination $destination to ${directions.actionId}")
		    }
		}

		is NavigationCommand.BackWithSignal -> error("Не используется; задепрекейчено")
		is NavigationCommand.BackWithResult<*> -> error("Не используется; задепрекейчено")
	    }
	})

	getViewModel().eventLiveData.observe(viewLifecycleOwner, LambdaObserver<Event<UiText>> { event ->
	    event ?: return@LambdaObserver
	    // A null content stops handling, so a snackbar is built only when a message is returned.
	    val message = event.getContentIfNotHandled() ?: return@LambdaObserver

	    when (event) {
		is PayloadEvent -> {
		    val showingSnackBar = showSnackbar(message.resolve(requireContext()))
		    showingSnackBar?.apply {
			applyAccentStyle()
			show()
		    }
		}

		is UnitEvent -> {
		    // UnitEvent ignores the message and shows a fixed load error with a reload action.
		    val showingSnackBar = showSnackbar(getString(R.string.base_error_load_data))
		    showingSnackBar?.apply {
			applyDefaultStyle(isFullyShown = true)
			setIcon(R.drawable.ic_danger_24, R.attr.colorOnPrimary)
			setAction2(UiText.ResourceText(R.string.base_error_reload_failed_action_label), R.attr.colorError) {
			    reloadPage()
			    // Dismisses after reloading; the DefaultUnitEvent action below has no explicit
			    // dismiss.
			    it.dismiss()
			}
			show()
		    }
		}

		is DefaultUnitEvent -> {
		    val showingSnackBar = showSnackbar(getString(R.string.base_error_reload_failed_message))
		    showingSnackBar?.apply {
			applyDefaultStyle(isFullyShown = false)
			setAction2(UiText.ResourceText(R.string.base_error_reload_failed_action_label), R.attr.colorError) {
			    reloadPage()
			}
			show()
		    }
		}

		is FlaggedEvent -> {
		    val showingSnackBar = showSnackbar(message.resolve(requireContext()))
		    showingSnackBar?.apply {
			applyDefaultStyle(isFullyShown = false)
			if (event.flag) {
			    setIcon(R.drawable.ic_wifi_24, R.attr.colorOnPrimary)
			} else {
			    setIcon(R.drawable.ic_danger_24, R.attr.colorOnPrimary)
			}
			show()
		    }
		}
	    }
	})

	// Passes this fragment instance's hashCode to identify the screen to the view model.
	getViewModel().onScreenOpened(hashCode())
    }

    open fun isLightStatusBar(): Boolean = this.lightStatusBar
    open fun getStatusBarColor(): Int = this.statusBarColor

    open fun showSnackbar(message: String): Snackbar? {
	// The activity must implement SnackbarFactory or this cast throws ClassCastException; a null
	// return makes every caller skip the snackbar.
	return (requireActivity() as SnackbarFactory).makeSnackbar(0, message)
    }

    /**
     * Default reload only calls onScreenClosed; subclasses override it to add reloading.
     */
    open fun reloadPage() {
	getViewModel().onScreenClosed()
    }

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VIEW_BINDING = bindingDelegate.getValue(this, bindingProperties[0]) as VIEW_BINDING

    fun setUpToolbarBackNavigation(toolbar: MaterialToolbar) {
	// Keeps an icon already set on the toolbar and uses the home-as-up indicator only when none is
	// set.
	if (toolbar.navigationIcon == null) toolbar.navigationIcon = getHomeAsUpIndicator()
	toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    companion object {
	private val bindingProperties = arrayOf<KProperty<*>>(
	    Reflection.property1(
		PropertyReference1Impl(
		    BaseFragment::class.java,
		    "binding",
		    "getBinding()Landroidx/viewbinding/ViewBinding;",
		    0,
		),
	    ),
	)
    }
}
