/*
 * Turns a view model's navigation events into NavController actions for a dialog. onViewCreated
 * observes navigationEvents with the view lifecycle owner and handles each command by type. It
 * then calls registerOwner with the fragment's hashCode. Subclasses supply the view model through
 * getViewModel.
 */
package ru.renlero.seller_app.core.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import ru.renlero.seller_app.core.android.api.navigation.commands.BooleanNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.IntNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.LongNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.ParcelableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SerializableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.StringNavResult
import ru.renlero.seller_app.core.ui.utils.FunctionObserver
import vw.j_2
import java.io.Serializable

abstract class BaseViewModelDialogFragment<VIEW_BINDING: ViewBinding> : BaseDialogFragment<VIEW_BINDING>() {

    abstract fun getViewModel(): BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        getViewModel().navigationEvents.observe(viewLifecycleOwner, FunctionObserver {
            // Events that are null, or whose command is null, are skipped.
            val action = it?.command ?: return@FunctionObserver
            when (action) {
                is NavigationCommand.Navigate -> {
                    val directions = action.directions
                    val navController = findNavController()
                    val destination = navController.currentDestination
                    // Navigate only when the current destination has the requested action
                    val target = if (destination?.getAction(directions.actionId) == null) {
                        j_2.a.g("Can't navigate from current destination $destination to ${directions.actionId}")
                        null
                    } else {
                        navController
                    }
                    // When the action is missing, target is null and nothing is navigated, because
                    // NavController.navigate throws for an action the current destination doesn't
                    // know.
                    target?.navigate(action.directions)
                }
                is NavigationCommand.Obsolete -> {
                    // Obsolete commands fail at once with an IllegalStateException.
                    error("\u041d\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f; \u0437\u0430\u0434\u0435\u043f\u0440\u0435\u043a\u0435\u0439\u0447\u0435\u043d\u043e")
                }
                is NavigationCommand.BackWithResult -> {
                    // Int, Long, String and Boolean are matched before Serializable, because their
                    // boxed forms are Serializable too. A value that is both Serializable and
                    // Parcelable becomes a SerializableNavResult.
                    val result = when (val resultObject = action.result) {
                        is Int -> IntNavResult(resultObject)
                        is Long -> LongNavResult(resultObject)
                        is String -> StringNavResult(resultObject)
                        is Boolean -> BooleanNavResult(resultObject)
                        is Serializable -> SerializableNavResult(resultObject)
                        is Parcelable -> ParcelableNavResult(resultObject)
                        else -> {
                            j_2.a.g("Result navigation: Result must be Parcelable or primitive type")
                            null
                        }
                    }
                    // The result is delivered under action.key before the pop. If the type is
                    // unsupported or there is no previous entry, nothing is delivered, but the pop
                    // still runs.
                    result?.let { findNavController().previousBackStackEntry?.b()?.c(it, action.key) }
                    findNavController().popBackStack()
                }
            }
        })
        // This runs after the observer is attached, on every view creation.
        getViewModel().registerOwner(hashCode())
    }
}
