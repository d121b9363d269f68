/*
 * Dagger Factory that builds one of several objects from a single Provider, picking which one by
 * the switch_id fixed at construction. Each get() call reads the provider, casts the value to the
 * type that branch needs and builds a new instance around it, so the provider's type must match
 * switch_id.
 */
package supplies

import android.content.Context
import androidx.room.Room
import app.auth.policy.AccountRegistrationPolicy
import app.review.AppSettingsHolder
import auth.state.AccountRepository
import dagger.internal.Factory
import dashboard.settings.storage.PreferencesStore
import app.data.net.UserDataCallback
import javax.inject.Provider
import ru.renlero.seller.supplies.core.api.SuppliesApi
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.domain.GetChatMessagesUseCase
import ru.renlero.seller_app.chats.domain.SetChatsFlagAction
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.single_activity.DelayAfterAuthActionDelegateImpl
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository
import ru.renlero.tracker.db.TrackerDataBase
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor
import settings.SettingsRepository
import supplies2.SupplyStateMapper
import supplies2.SupplyStateMapperHolder
import trackerdb.TrackerMigrations

class ServiceFactory(
    private val container: Provider<*>,
    private val switch_id: Int
) : Factory<Any> {

    // Builds the dependency selected by switch_id from the single provided instance.
    override fun get(): Any {
        // The value is read once before the switch. Each branch's cast throws ClassCastException
        // when the provider supplies a type other than the one switch_id expects.
        val dependency = container.get()
        // Values 0 to 8 each pick one type; any other value, negatives included, falls to else.
        // For example, switch_id 3 with a ChatsRepository yields a SetChatsFlagAction.
        return when (switch_id) {
            0 -> SuppliesDataSource(dependency as SuppliesApi)
            1 -> SupplyStateMapperHolder(dependency as SupplyStateMapper)
            2 -> GetChatMessagesUseCase(dependency as ChatsRepository)
            3 -> SetChatsFlagAction(dependency as ChatsRepository)
            4 -> DelayAfterAuthActionDelegateImpl(dependency as ViewEventBus)
            5 -> AccountRegistrationPolicy(dependency as AccountRepository)
            6 -> SecureSettingsRepository(dependency as PreferencesStore)
            7 -> AppSettingsHolder(dependency as SettingsRepository)
            8 -> {
                val context = dependency as Context
                // The file name is fixed, so every build for a given context opens the same
                // database file.
                val builder = Room.databaseBuilder(context, TrackerDataBase::class.java, "Database.db.tracker.example")
                // The migrations chain each version to the next from 1 up to 13, so Room can step
                // an older schema forward; going from 10 to 13 runs three of them.
                builder.addMigrations(TrackerMigrations.MIGRATION_1_2)
                builder.addMigrations(TrackerMigrations.MIGRATION_2_3)
                builder.addMigrations(TrackerMigrations.MIGRATION_3_4)
                builder.addMigrations(TrackerMigrations.MIGRATION_4_5)
                builder.addMigrations(TrackerMigrations.MIGRATION_5_6)
                builder.addMigrations(TrackerMigrations.MIGRATION_6_7)
                builder.addMigrations(TrackerMigrations.MIGRATION_7_8)
                builder.addMigrations(TrackerMigrations.MIGRATION_8_9)
                builder.addMigrations(TrackerMigrations.MIGRATION_9_10)
                builder.addMigrations(TrackerMigrations.MIGRATION_10_11)
                builder.addMigrations(TrackerMigrations.MIGRATION_11_12)
                builder.addMigrations(TrackerMigrations.MIGRATION_12_13)
                // A downgrade drops and recreates the database instead of failing.
                builder.fallbackToDestructiveMigrationOnDowngrade()
                builder.addCallback(UserDataCallback())
                // When no upgrade path exists in the chain above, Room recreates the database
                // rather than throwing.
                builder.fallbackToDestructiveMigration()
                builder.build()
            }
            else -> SkipPerfTracesInLowPowerModeInteractor(dependency as PowerManagerRepository)
        }
    }
}
