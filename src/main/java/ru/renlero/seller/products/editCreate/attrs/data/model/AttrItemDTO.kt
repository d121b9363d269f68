package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// (attr) Параметр
@JsonClass(generateAdapter = true)
data class AttrItemDTO(
    @Json(name = "dictionary_id")
    val dictionaryId: String,
    // Список значений справочника
    @Json(name = "dictionary_values")
    val dictionaryValues: List<DictionaryValueDTO>,
    // Тип отображения атрибута
    @Json(name = "display_type")
    val displayType: DisplayTypeDTO,
    // Идентификатор атрибута
    @Json(name = "id")
    val id: String,
    // Подсказка
    @Json(name = "input_note")
    val inputNote: String,
    // Возможность выбора нескольких значений
    @Json(name = "is_collection")
    val isCollection: Boolean,
    @Json(name = "is_oversized")
    val isOversized: Boolean,
    // Обязательность заполнения
    @Json(name = "is_required")
    val isRequired: Boolean,
    // Параметр неизменяемый
    @Json(name = "is_uneditable")
    val isUneditable: Boolean,
    // Идентификатор параметра
    @Json(name = "key")
    val key: String,
    // Роль объединения
    @Json(name = "merging_role")
    val mergingRole: String,
    // Тип параметра
    @Json(name = "group_type")
    val groupType: GroupTypeDTO?,
    // Имя атрибута
    @Json(name = "name")
    val name: String,
    // Порядок сортировки
    @Json(name = "sort_order")
    val sortOrder: String,
    @Json(name = "tooltip")
    val tooltip: String,
    // Состояние значения параметра
    @Json(name = "validation_state")
    val validationState: ValidateStateMessageStateDTO,
    // Состояние значения параметра при пустом значении
    @Json(name = "validation_state_when_empty")
    val validationStateWhenEmpty: ValidateStateMessageStateDTO,
    // Список неверных значений справочника
    @Json(name = "wrong_dictionary_values")
    val wrongDictionaryValues: List<DictionaryValueDTO>,
    // Максимально допустимое количество значений
    @Json(name = "max_value_count")
    val maxValueCount: Int?,
)
