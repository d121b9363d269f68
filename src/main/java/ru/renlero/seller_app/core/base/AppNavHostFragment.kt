/*
 * Navigation host that takes its fragment factory from the global app component on attach and
 * installs it for child fragments on create.
 */
package ru.renlero.seller_app.core.base

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import component.AppComponentImpl
import componentholder.AppComponentHolder

internal class AppNavHostFragment : NavHostFragment() {

  lateinit var appFragmentFactory: AppFragmentFactory

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // onAttach precedes onCreate, so this lateinit is set before use; the cast requires an
    // AppComponentImpl.
    appFragmentFactory =
      (AppComponentHolder.appComponent as AppComponentImpl).appFragmentFactoryProvider.get()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The factory is set before super.onCreate so that child fragments created there use it
    childFragmentManager.fragmentFactory = appFragmentFactory
    super.onCreate(savedInstanceState)
  }
}
