/*
 * Turns a cell block's JSON into a switch row with a title and keeps the switch in step with a
 * remembered hide-read state. The parser turns the JSON into a CellDTO, and the mapper resolves
 * the title and yields exactly one CellVO. inflate builds the binding, attach and detach add or
 * remove the row in the root's container, and bind applies the state. hideReadState starts from
 * the saved preference. CheckedChangeListener overwrites it on every toggle, so later binds on
 * this mapper show the user's choice instead of the block's default.
 */
package ru.renlero.android.messenger.blocks.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_common.AppHelpers
import android.view.LayoutInflater
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.MBlockCellBinding
import mappers.NoUiViewMapper
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.seller_app.R
import app.serialization.JsonParser
import views.ViewBindingUtils

internal class CellNoUiViewMapper(
    private val context: Context,
    jsonParser: JsonParser
) : NoUiViewMapper<CellDTO, CellVO, MBlockCellBinding>() {

    // Сохранённый на устройстве или выбранный юзером состояние свитчера. Используется для текущей настройки
    // null - значит что состояние свитчера еще ни разу не выбиралось
    var hideReadState: Boolean? = null

    init {
        val sharedPref =  context.getSharedPreferences(
            CellFactory.hideReadPreferencesLabel, Context.MODE_PRIVATE
        )
        // The key is checked first because getBoolean's fallback of false could not be told apart
        // from a stored false, and hideReadState must stay null when nothing was saved.
        if (sharedPref.contains(CellFactory.hideReadStateKey))
            hideReadState = sharedPref.getBoolean(CellFactory.hideReadStateKey, false)
    }

    override val parser: (String) -> CellDTO =
        { state -> jsonParser.parse(CellDTO::class.java, state) }

    override val mapper: (CellDTO, BlockId) -> List<CellVO> = { state, blockId ->

        val title = AppHelpers.e0(state.textRes, context)
        val defaultValue = state.defaultValue
        listOf(CellVO(blockId, title, defaultValue))
    }

    override fun inflate(rootView: ConstraintLayout): MBlockCellBinding {
        val context = rootView.context
        val view = LayoutInflater.from(context).inflate(R.layout.m_block_cell, NoUiViewMapper.containerOf(rootView), false)
        // id первого ненайденного view, для сообщения об ошибке
        var missingId = R.id.cellSwitchMaterial
        val cellSwitchMaterial = ViewBindingUtils.findChildViewById(view, R.id.cellSwitchMaterial) as SwitchMaterial?
        if (cellSwitchMaterial != null) {
            missingId = R.id.cellTitleTv
            val cellTitleTv = ViewBindingUtils.findChildViewById(view, R.id.cellTitleTv) as TextView?
            if (cellTitleTv != null) {
                // The binding is built only when both views are found, and the inflated root is
                // cast to LinearLayout, so the layout's root must be one.
                return MBlockCellBinding(view as LinearLayout, cellSwitchMaterial, cellTitleTv)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun attach(
        layout: ConstraintLayout,
        binding: MBlockCellBinding,
        references: BlockReferences,
        viewObject: CellVO
    ) {
        NoUiViewMapper.containerOf(layout).addView(binding.root)
    }

    override fun bind(
        layout: ConstraintLayout,
        binding: MBlockCellBinding,
        references: BlockReferences,
        viewObject: CellVO
    ) {
        binding.cellTitleTv.text = viewObject.cellTitle
        // A remembered choice wins over the block's default. With hideReadState null and
        // defaultValue true, the switch shows as checked.
        val currentState = hideReadState ?: viewObject.defaultValue

        with (binding.cellSwitchMaterial) {
            // The previous block's listener must not react to the state set below.
            setOnCheckedChangeListener(null)
            isChecked = currentState
            // Only a remembered state is copied into the block; when there is none, currentValue
            // keeps its constructor default of defaultValue.
            hideReadState?.let {
                // сбрасываем анимацию
                jumpDrawablesToCurrentState()
                // обновляем инфу в блоке
                viewObject.currentValue = it
            }
            // A new listener on each bind ties toggles to this block's CellVO and references.
            setOnCheckedChangeListener(CheckedChangeListener(this@CellNoUiViewMapper, viewObject, references))
        }
    }

    override fun detach(
        rootView: ViewGroup,
        binding: MBlockCellBinding,
        references: BlockReferences
    ) {
        NoUiViewMapper.containerOf(rootView).removeView(binding.root)
    }
}
