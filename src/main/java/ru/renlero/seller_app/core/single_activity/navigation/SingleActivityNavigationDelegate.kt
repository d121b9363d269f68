/*
 * setup() finds the activity's NavHostFragment, builds the whole navigation graph in code and
 * hands it to the NavController. All graphs go under one root graph: the auth graph is declared
 * inline and each feature registrar adds its own through a single NavControllerCommandHandler. The
 * bottom navigation and the controller are wired both ways. Selecting a tab calls switchTab, which
 * keeps a separate saved back stack for each tab, and destination listeners update the bar from
 * the controller. navController only exists once setup() has run, so switchTab and bottomBarRoutes
 * must not be called before it.
 */
package ru.renlero.seller_app.core.single_activity.navigation

import ru.renlero.seller_app.discount_requests.navigation.discountRequestsNavigation
import ru.renlero.seller.evdaLia.core.navigation.evdaLiaNavigation
import ru.renlero.seller.products.common.navigation.productsCommonNavigation
import commondialogs.commonDialogsNavigation
import ru.renlero.seller.products.list.productList.navigation.productsListNavigation
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.navigation.menu.MenuGraph
import app.navigation.routes.DashboardGraph
import app.posting.screen.PostingsGraphScreen
import app.products.ProductsListGraph
import authscreens.HomeScreen
import authscreens.LoginScreen
import authscreens.OzonIdBindScreen
import authscreens.PinInputScreen
import authscreens.PinScreen
import authscreens.SignInScreen
import databinding.SingleActivityBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import navigation.graph
import ru.renlero.seller.credit.core.di.navigation.creditNavigation
import ru.renlero.seller.messenger.presentation.messengerNavigation
import ru.renlero.seller.registration2.core.navigation.registrationOnboardingNavigation
import ru.renlero.seller.registration2.core.navigation.registration2Navigation
import ru.renlero.seller.postings.scanner.core.postingScannerNavigation
import ru.renlero.seller.dashboard.core.navigation.growthDashboardNavigation
import ru.renlero.seller.returns.core.returnsNavigation
import ru.renlero.seller.reviewsAndQuestions.core.navigation.reviewsAndQuestionsNavigation
import ru.renlero.seller.promos.core.navigation.promosNavigation
import ru.renlero.seller.supplies.core.suppliesNavigation
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavigationBarSync
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRoute
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRouteName
import ru.renlero.seller_app.core.navigation.navigators.ActivityScreenNavigator
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundDialogFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdSignInFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInFragment
import screens.AuthScreens
import url.CustomizableUrl

/**
 * The navigation of [SingleActivity]: builds the app's navigation graph in code from the auth graph
 * and the feature registrars, ties the bottom navigation to the tab graphs, and runs the
 * ScreenRouter's commands on the NavController while the activity lives.
 */
class SingleActivityNavigationDelegate(
    val activity: SingleActivity,
    val binding: SingleActivityBinding,
    val viewModel: SingleViewModelNavigationDelegate,
    private val screenRouter: ScreenRouter,
    private val urlResolver: (CustomizableUrl) -> String,
) {

    /** Bottom tab id to the route of the graph it opens. */
    val tabRoutes: Map<Int, String> = linkedMapOf(
        R.id.dashboard_nav to DashboardGraph.getRouteName(),
        R.id.postings_nav to PostingsGraphScreen.getRouteName(),
        R.id.products_nav to ProductsListGraph.getRouteName(),
        R.id.menu_nav to MenuGraph.getRouteName(),
    )

    /**
     * Set only in setup(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
        private set

    /**
     * The cast throws if R.id.navHostFragment is not a NavHostFragment in the activity's fragment
     * manager, so the activity's layout must already be attached.
     */
    fun setup() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = host.navController
        // The graph is fully built before it is assigned, so the controller opens the start
        // destination with every registered node already present.
        navController.graph = buildGraph(navController)

        val bottomNavigation = binding.bottomNavigation
        // Returning true lets the bar mark the item as selected. Ids missing from tabRoutes select
        // the item but switchTab navigates nowhere.
        bottomNavigation.setOnItemSelectedListener { item -> switchTab(item.itemId); true }
        // popBackStack(id, false) removes everything above the tab's first screen and keeps that
        // screen. If the screen is not on the back stack, the call returns false and nothing
        // changes.
        bottomNavigation.setOnItemReselectedListener { item ->
            // A second tap on the tab goes back to the tab's first screen.
            tabRoutes[item.itemId]?.let { route ->
                (navController.graph.findNode(route) as? NavGraph)?.findStartDestination()
                    ?.let { navController.popBackStack(it.id, false) }
            }
        }
        // The listener holds the bar only through a WeakReference, so the controller's listener
        // list does not keep the view alive.
        navController.addOnDestinationChangedListener(
            NavigationBarSync(WeakReference(bottomNavigation), navController, tabRoutes)
        )
        // bottomBarRoutes() is evaluated once, here, after the graph is set. Tabs whose route is
        // not a nested graph are dropped from the list.
        navController.addOnDestinationChangedListener(BottomBarDestinationListener(this, bottomBarRoutes()))

        // Setting selectedItemId in onSection fires the item-selected listener above, so a section
        // request from the router goes through switchTab like a tap.
        val navigator = ActivityScreenNavigator(
            router = screenRouter,
            navController = navController,
            lifecycleOwner = activity,
            onSection = { id -> bottomNavigation.selectedItemId = id },
            urlResolver = urlResolver,
        )
        // Both jobs run in the activity's lifecycleScope and are cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch { SetupNavigatorsJob(this@SingleActivityNavigationDelegate).run() }
        activity.lifecycleScope.launch { BindViewModelNavigationJob(navigator).run() }
    }

    /** Opens the tab [itemId]: its graph, keeping each tab's back stack. */
    fun switchTab(itemId: Int) {
        // Ids without a tab route are ignored.
        val route = tabRoutes[itemId] ?: return
        // If the current destination or any graph enclosing it already has the tab's route, the
        // tab is open and nothing is pushed. For example, a screen inside the postings graph
        // yields [screen, postings graph, root], which contains the postings route.
        if (navController.currentDestination?.let { dest -> dest.hierarchyRoutes().contains(route) } == true) return
        // Popping up to the root's first real screen with saveState stores the leaving tab's
        // stack. restoreState brings back the target tab's stored stack, and launchSingleTop
        // avoids a second copy of the tab graph on top.
        navController.navigate(
            route,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
                .build()
        )
    }

    /** The screens that show the bottom bar: the first screen of each tab. */
    private fun bottomBarRoutes(): List<String> = tabRoutes.values.mapNotNull { route ->
        (navController.graph.findNode(route) as? NavGraph)?.startDestinationRoute
    }

    /**
     * Returns root only after every registration below has run against the handler that wraps it.
     */
    private fun buildGraph(navController: NavController): NavGraph {
        // The app starts at HomeScreen's route, so one of the registrations below must add a
        // destination with that route.
        val root = NavGraphBuilder(
            provider = navController.navigatorProvider,
            startDestination = HomeScreen.getRoute(),
            route = ROOT_GRAPH,
        ).build()
        // One handler over root and the controller is shared by the inline graphs and by every
        // feature registrar.
        val handler = NavControllerCommandHandler(root, navController)

        // The auth gate: sign-in, the ID web login, PIN creation and unlock, the "ID not bound" dialog.
        handler.graph(AuthScreens, SignInScreen) {
            add(FragmentScreen(SignInScreen, SignInFragment::class))
            add(FragmentScreen(LoginScreen, OzonIdSignInFragment::class))
            add(FragmentScreen(PinScreen, PinCreateFragment::class))
            add(FragmentScreen(PinInputScreen, PinInputFragment::class))
            // Unlike the four screens above, the not-bound prompt is registered as a
            // SupportFragmentScreen.
            add(SupportFragmentScreen(OzonIdBindScreen, OzonIdNotBoundDialogFragment::class))
        }
        // The feature graphs, each added by its registrar.
        handler.postingScannerNavigation()
        handler.growthDashboardNavigation()
        handler.creditNavigation()
        handler.messengerNavigation()
        // This registrar and those on the lines marked below take the handler as an argument
        // instead of as a receiver.
        productsListNavigation(handler)
        handler.productsCommonNavigation()
        handler.commonDialogsNavigation()
        ru.renlero.seller.products.detail.navigation.productsDetailNavigation(handler)
        ru.renlero.seller.products.editCreate.navigation.EditCreateNavigation.register(handler)
        // The menu tab's graph starts at MenuRoute and also holds the language and feedback
        // dialogs and the push settings screen.
        handler.graph(MenuGraph, app.navigation.menu.MenuRoute) { add(FragmentScreen(app.navigation.menu.MenuRoute, ru.renlero.seller.menuScreen.presentation.MenuFragment::class)); add(navigation.DialogScreen(languages.LanguagesDialogSection, ru.renlero.seller.localization.presentation.AppLanguageDialogFragment::class)); add(navigation.DialogScreen(feedback.FeedbackDialog, ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogFragment::class)); add(FragmentScreen(ru.renlero.seller_app.notifications.presentation.PushSettingsRoute, ru.renlero.seller_app.notifications.presentation.PushSettingsFragment::class)) }
        handler.evdaLiaNavigation()
        handler.returnsNavigation()
        ru.renlero.seller.postings.core.addPostingsGraph(handler)
        handler.reviewsAndQuestionsNavigation()
        handler.discountRequestsNavigation()
        handler.registrationOnboardingNavigation()
        handler.promosNavigation()
        handler.suppliesNavigation()
        handler.registration2Navigation()
        return root
    }

    /**
     * Walks from this destination up through its parent graphs, keeping each route that is not
     * null. For example: screen, then its tab graph, then ROOT_GRAPH.
     */
    private fun androidx.navigation.NavDestination.hierarchyRoutes(): List<String> =
        generateSequence(this) { it.parent }.mapNotNull { it.route }.toList()

    /**
     * Descends through nested graphs to the first non-graph destination. Both the reselect handler
     * and switchTab's popUpTo rely on this.
     */
    private fun NavGraph.findStartDestination(): androidx.navigation.NavDestination {
        var node: androidx.navigation.NavDestination = this
        while (node is NavGraph) {
            // If a graph's start id has no node, the loop stops and that graph itself is returned.
            node = node.findNode(node.startDestinationId) ?: break
        }
        return node
    }

    companion object {
        /**
         * Route of the root graph built in buildGraph.
         */
        const val ROOT_GRAPH = "root"
    }
}
