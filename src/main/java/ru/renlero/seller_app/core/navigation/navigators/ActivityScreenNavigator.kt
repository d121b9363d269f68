/*
 * Runs in-app navigation on a NavController. handleCommands collects each NavigationCommand from
 * the router's flow and passes it to execute. execute picks a branch by command type and calls the
 * matching NavController method. Results go into the saved state of a back stack entry, wrapped as
 * a BaseNavResult by wrapResult. Result listeners observe that same saved state as LiveData on the
 * current entry. navigateWithScreen is the helper for the pop-up-to and single-top options of a
 * ScreenHolder.
 */
package ru.renlero.seller_app.core.navigation.navigators

import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import java.io.Serializable
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.BooleanNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.IntNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.LongNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.ParcelableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SerializableNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.StringNavResult
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRoute
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRouteName
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRouteWithArgs
import ru.renlero.seller_app.core.navigation.routers.CommandSource
import screen.ScreenHolder
import screen.Screen
import url.CustomizableUrl

/**
 * Executes the in-app navigation commands of the ScreenRouter on the activity's NavController
 * (the activity-level collector of ScreenRouter.commandFlow). [onSection] switches the bottom tab,
 * [urlResolver] turns a customizable URL into a link.
 */
class ActivityScreenNavigator(
    private val router: CommandSource<NavigationCommand>,
    private val navController: NavController,
    private val lifecycleOwner: LifecycleOwner,
    private val onSection: (Int) -> Unit,
    private val urlResolver: (CustomizableUrl) -> String,
) : CommandHandler {

    /**
     * Suspends while the flow is collected. It returns only when the flow completes, or ends when
     * the coroutine is cancelled. Any exception other than the two caught types ends the
     * collection.
     */
    override suspend fun handleCommands() {
        router.commandFlow.collect { command ->
            try {
                // A failing command is logged and skipped, so the next command still runs.
                execute(command)
            } catch (e: IllegalArgumentException) {
                // An unknown route or destination: logged, the app stays where it is.
                Log.e(TAG, "Navigation command $command failed", e)
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Navigation command $command failed", e)
            }
        }
    }

    fun execute(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.ToScreen -> {
                val route = command.screenBundle.getRouteWithArgs()
                // The check below compares this route with screen.getRoute(), not with the
                // argument-filled route built just above.
                val current = navController.currentDestination?.route
                // Without canDuplicate the screen on top is not opened a second time.
                if (!command.canDuplicate && current != null && current == command.screenBundle.screen.getRoute()) {
                    return
                }
                val closeCurrent = command.screenBundle.removeCurrent
                // Read before navigate, because navigate changes currentDestination. The popUpTo
                // below needs the screen that was on top before the move.
                val currentId = navController.currentDestination?.id
                navController.navigate(route) {
                    // The command's own options are applied first. When closeCurrent is set, the
                    // popUpTo after them is the last one given to the builder.
                    NavigateScreenAction(this@ActivityScreenNavigator, command).invoke(this)
                    if (closeCurrent && currentId != null) {
                        popUpTo(currentId) { inclusive = true }
                    }
                }
            }
            is NavigationCommand.ToGraph -> {
                navController.navigate(command.graph.getRouteName()) {
                    NavigateGraphAction(this@ActivityScreenNavigator, command).invoke(this)
                }
            }
            is NavigationCommand.BackToScreen -> {
                // Pops down to the screen and keeps it. If the screen isn't in the back stack,
                // popBackStack returns false and nothing changes.
                navController.popBackStack(command.screen.getRoute(), false)
            }
            is NavigationCommand.BackToDestination -> {
                navController.popBackStack(command.destinationId, false)
            }
            is NavigationCommand.NavigateUp -> {
                navController.navigateUp()
            }
            is NavigationCommand.SendResult<*> -> {
                // After a NavigateUp the receiver is the entry now on top; otherwise the one below.
                val entry = if (command.usePreviousBackStackEntry) {
                    // The entry below the top one.
                    navController.previousBackStackEntry
                } else {
                    navController.currentBackStackEntry
                }
                // A null or unsupported result yields null, so nothing is stored and no listener
                // hears of it.
                val result = wrapResult(command.result)
                if (entry != null && result != null) {
                    // Setting this key reaches any LiveData obtained for it on this entry by
                    // AddResultListener.
                    entry.savedStateHandle[command.key] = result
                }
            }
            is NavigationCommand.AddResultListener -> {
                // With no back stack entry, the command is ignored.
                val entry = navController.currentBackStackEntry ?: return
                val listener = AddResultListenerFunction(command.action)
                // Observed with the activity's lifecycleOwner, not the entry's own lifecycle.
                // LiveData also gives a new observer a value set before it subscribed.
                entry.savedStateHandle.getLiveData<BaseNavResult<*>>(command.key)
                    .observe(lifecycleOwner, Observer { listener(it) })
            }
            is NavigationCommand.ToSection -> onSection(command.id)
            is NavigationCommand.ToDirection -> {
                val currentId = navController.currentDestination?.id
                // The destination this action leads to from the current screen. If the action
                // leads back to the current screen, the move is skipped unless canDuplicate is
                // set. With no such action the target is null, navigate is still called, and its
                // failure is logged by handleCommands.
                val actionTarget = navController.currentDestination?.getAction(command.directions.actionId)?.destinationId
                if (command.canDuplicate || actionTarget == null || actionTarget != currentId) {
                    navController.navigate(command.directions)
                }
            }
            is NavigationCommand.ToDestination -> navController.navigate(command.id, command.args)
            is NavigationCommand.Deeplink -> {
                val link = command.deeplink.resolve(urlResolver)
                try {
                    // Failures are caught here, so a bad link never reaches handleCommands'
                    // handler. IllegalArgumentException is logged as no match for the link.
                    navController.navigate(Uri.parse(link), command.navOptions)
                } catch (e: IllegalArgumentException) {
                    Log.e(TAG, "Deeplink", DeeplinkMatchingException(link))
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "Deeplink", DeeplinkRouteException(link, e))
                }
            }
            is NavigationCommand.DeeplinkIntent -> {
                val intent = command.deeplink ?: return
                // Returns false when no destination matches the intent.
                if (!navController.handleDeepLink(intent)) {
                    Log.e(TAG, "Deeplink", DeeplinkMatchingException(intent.dataString.orEmpty()))
                }
            }
        }
    }

    /** Applies the options of [holder]: the pop-up-to target and single-top. */
    fun navigateWithScreen(navOptionsBuilder: NavOptionsBuilder, holder: ScreenHolder) {
        navOptionsBuilder.launchSingleTop = holder.singleTop
        holder.screen?.let { state ->
            val target = (state.screen as? Screen)?.getRoute() ?: state.screen.getRouteName()
            navOptionsBuilder.popUpTo(target, PopUpToAction(state))
        }
    }

    /**
     * Order matters. Boxed Int, Long, String and Boolean are all Serializable, so they are checked
     * first. A value that is both Serializable and Parcelable becomes a SerializableNavResult. A
     * BaseNavResult passes through unchanged, and Unit becomes a plain signal.
     */
    private fun wrapResult(result: Any?): BaseNavResult<*>? = when (result) {
        null -> null
        is BaseNavResult<*> -> result
        is Unit -> SignalNavResult()
        is Int -> IntNavResult(result)
        is Long -> LongNavResult(result)
        is String -> StringNavResult(result)
        is Boolean -> BooleanNavResult(result)
        is Serializable -> SerializableNavResult(result)
        is Parcelable -> ParcelableNavResult(result)
        else -> {
            // Any other type is only logged, so the result is dropped.
            Log.w(TAG, "Result navigation: Result must be Parcelable or primitive type")
            null
        }
    }

    private companion object {
        const val TAG = "ScreenNavigator"
    }
}
