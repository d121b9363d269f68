/*
 * A navigation host fragment whose child fragments are created by the fragment factory taken from
 * the global app component.
 */
package ru.renlero.seller_app.core.single_activity.navigation

import app.AppComponentHolder
import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import ru.renlero.seller_app.core.base.AppFragmentFactory

class AppNavHostFragment : NavHostFragment() {

    private lateinit var appFragmentFactory: AppFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = AppComponentHolder.appComponent
        // onAttach runs before onCreate, so the factory is ready when onCreate needs it.
        appFragmentFactory = appComponent.getFragmentFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, because the superclass may create or restore child
        // fragments there.
        childFragmentManager.fragmentFactory = appFragmentFactory
        super.onCreate(savedInstanceState)
    }
}
