package ru.renlero.app.android.norleno.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import kotlinx.coroutines.Dispatchers
import ru.renlero.app.android.norleno.data.local.LocalDataSource
import ru.renlero.app.android.norleno.data.repository.RenmeVanRepository

/**
 * Фабрика для создания [RenmeVanViewModel].
 *
 * @param context [Context]
 * @see [RenmeVanViewModel]
 */
internal class RenmeVanViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * An RenmeVanViewModel is returned whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val norleNo = CoreHelpers.abTesting
        // Репозиторий создается один раз и хранится в CoreHelpers
        val repository: RenmeVanRepository = synchronized(norleNo) {
            var singleton: RenmeVanRepository? = CoreHelpers.renmeVanRepository
            if (singleton == null) {
                val source: LocalDataSource = CoreHelpers.abLocalDataSource(context)
                singleton = RenmeVanRepository(source, Dispatchers.Main, Dispatchers.IO)
                CoreHelpers.renmeVanRepository = singleton
            }
            singleton
        }
        // Unlike the shared toggle repository, the variants repository is requested from norleNo on
        // every call.
        return RenmeVanViewModel(
            repository = repository,
            variantsRepository = norleNo.abVariantsRepository(context),
            dispatcher = Dispatchers.Default
        ) as T
    }
}
