package ru.renlero.app.android.norleno.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineDispatcher
import abtest.ExperimentEntity
import ru.renlero.app.android.norleno.data.repository.RenmeVanRepository
import ru.renlero.app.android.norleno.data.repository.AbVariantsRepository
import ru.renlero.app.android.norleno.presentation.abtoggleview.experiment.ExperimentItem

/**
 * ViewModel для хранени общих данных между экранами ab-tool
 *
 * @property repository репозиторий тумблеров веток
 * @property variantsRepository репозиторий экспериментов
 * @property dispatcher объект, к которому относится преобразование экспериментов в элементы списка
 */
internal class RenmeVanViewModel(
    val repository: RenmeVanRepository,
    private val variantsRepository: AbVariantsRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The builder runs once the LiveData first becomes active. The emitted list is then kept for
     * this ViewModel's lifetime.
     */
    val featuresLiveData by lazy {
        liveData {
            val features = repository.getFeatures()
            emitSource(filterText.map { text -> features.filter { it.id.contains(text, ignoreCase = true) } })
        }
    }

    /** The text the features list is filtered by (a feature shows when its id holds it). */
    private val filterText = MutableLiveData("")

    fun filter(text: String) {
        filterText.value = text
    }

    val experimentsLiveData: LiveData<List<ExperimentItem>> by lazy {
        liveData {
            val experiments: List<ExperimentEntity> = variantsRepository.getExperiments()
            // One builder is reused for every item. The reset at the start of each iteration stops
            // text from piling up.
            val sb = StringBuilder()
            val result = experiments.map { experiment ->
                val id = experiment.id
                sb.setLength(0)
                // For id 5, variantId 2 and alias "x" this gives "id: 5\nvariantId: 2\nalias: x".
                // A blank alias adds no line.
                sb.append("id: " + experiment.id).append('\n')
                sb.append("variantId: " + experiment.variantId)
                experiment.alias.let {
                    if (it.isNotBlank()) {
                        sb.append('\n').append("alias: " + it)
                    }
                }
                ExperimentItem(id, sb.toString())
            }
            emit(result)
        }
    }
}
