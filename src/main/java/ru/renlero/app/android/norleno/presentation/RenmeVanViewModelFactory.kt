package ru.renlero.app.android.norleno.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.mlkit_vision_common.ua_2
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
        val norleNo = ua_2.E
        // Репозиторий создается один раз и хранится в ua_2
        val repository: RenmeVanRepository = synchronized(norleNo) {
            var singleton: RenmeVanRepository? = ua_2.J
            if (singleton == null) {
                val source: LocalDataSource = ua_2.G0(context)
                singleton = RenmeVanRepository(source, Dispatchers.Main, Dispatchers.IO)
                ua_2.J = singleton
            }
            singleton
        }
        // Unlike the shared toggle repository, the variants repository is requested from norleNo on
        // every call.
        return RenmeVanViewModel(
            repository = repository,
            variantsRepository = norleNo.F0(context),
            dispatcher = Dispatchers.Default
        ) as T
    }
}
