/*
 * Every call to get casts the value of the one wrapped provider to the type its id case expects
 * and builds a new object from it. The id therefore fixes what the provider must supply, and a
 * mismatch fails with ClassCastException when get is called. Ids above 6 and negative ids fall to
 * the else branch, which builds a PowerManagerRepository from a Context.
 */
package ru.renlero.seller_app.chats.presentation.image_detail

import accounts.AccountInteractor
import android.content.Context
import auth.state.AccountRepository
import buildinfo.BuildInfo
import chatdialogs.DialogRepository
import dagger.internal.Preconditions
import dagger.internal.Factory
import dagger.internal.Provider
import resources.ResourceProvider
import ru.renlero.seller_app.common.data.repository.BuildInfoImpl
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.tracker.db.TrackerDataBase
import ru.renlero.tracker.performance.UserDataController
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import singletons.xx.DialogStorage
import app.db.event.UserDataStore

// Creates one of several dependencies, selected by id, from the wrapped provider.
class ChatImageDetailFactory(private val provider: Provider<*>, private val id: Int) : Factory<Any> {
    override fun get(): Any {
        return when (id) {
            0 -> ChatImageDetailFragment(provider.get() as AppViewModelFactory)
            1 -> BuildInfoImpl(provider.get() as BuildInfo)
            2 -> DialogRepository(provider.get() as DialogStorage)
            3 -> AccountInteractor(provider.get() as AccountRepository)
            4 -> ResourceProvider(provider.get() as Context)
            5 -> {
                val base = provider.get() as TrackerDataBase
                val eventDao = base.eventDao()
                // The DAO is handed to Preconditions.checkNotNullFromProvides before being returned.
                Preconditions.checkNotNullFromProvides(eventDao)
                // Unlike the other cases, case 5 returns the database's event DAO itself rather
                // than building a new object around it.
                eventDao
            }
            6 -> UserDataController(provider.get() as UserDataStore)
            else -> PowerManagerRepository(provider.get() as Context)
        }
    }
}
