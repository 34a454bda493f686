/*
 * Renders a country field as a column holding a rounded, bordered box and, beneath it, any error
 * stored under the "nationality" key. Inside the box a caption line shows countryLabel and a row
 * shows the selected country's name (or countryLabel again when there is none) followed by a
 * chevron icon. A callback remembered across recompositions sets showCountries to true and is
 * attached to the box's modifier chain. The three layout nodes, the outer column, the inner column
 * and the row, are started, configured and closed in strict nesting order on one shared
 * ComposerImpl.
 */
package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d
import me.didit.sdk.R
import me.didit.sdk.models.Country
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.ActionCallback
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BorderModifiers
import unnamed.ClipModifiers
import unnamed.ColumnLayout
import unnamed.ComposedModifiers
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerImpl
import unnamed.CompositeKeyHashes
import unnamed.FontWeights
import unnamed.IconComposable
import unnamed.KeyHashUpdater
import unnamed.Modifier2
import unnamed.ModifierCompanion
import unnamed.MutableStateHolder
import unnamed.NodeOps
import unnamed.NodeUpdates
import unnamed.PainterResources
import unnamed.RoundedShapes
import unnamed.RowLayout
import unnamed.SemanticRole
import unnamed.TextComposable
import unnamed.TextStyleSpec
import unnamed.ThreeArgFunction
import unnamed.Unit

/**
 * Holds the values the content lambda reads; within this class showCountries is only written and
 * errors is only read.
 */
internal class CountryFieldContent(
    private val showCountries: MutableStateHolder,
    private val countryLabel: String,
    private val selectedCountry: Country?,
    private val errors: MutableStateHolder,
) : ThreeArgFunction<Modifier2, Composer, Int, Unit> {
    /**
     * Composable body called with the caller's modifier and change bits; it returns early when the
     * composer lets the whole group be skipped.
     */
    override fun invoke(modifier: Modifier2, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // When the caller passed no change information for the modifier, the composer is asked
        // directly, and dirty records 4 if the modifier changed or 2 if it did not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(modifier)) 4 else 2
        }
        // Skipping is considered only when dirty matches 18 under mask 0x13, and even then it
        // needs the composer's own approval through shouldSkip.
        if ((dirty and 0x13) == 18) {
            val skipping = composer as ComposerImpl
            if (skipping.shouldSkip()) {
                skipping.skipToGroupEnd()
                return Unit.INSTANCE
            }
        }
        // label starts as the caption text and is overwritten later with the country name, so the
        // first Text call always shows countryLabel.
        var label = countryLabel
        val startAlignment = Alignments.start
        val topArrangement = Arrangements.top

        // Outer column: the picker box followed by the validation error
        val outerPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
        val outerKeyHash = CompositeKeyHashes.current(composer)
        val impl = composer as ComposerImpl
        val outerLocals = impl.currentLocalMap()
        val outerModifier = ComposedModifiers.materialize(composer, modifier)
        val nodeFactory = NodeOps.nodeFactory
        // Order matters for every node: it is created on first insertion or reused after that, and
        // then its measure policy, locals, key hash and modifier are set before any child is
        // emitted.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdates.set(composer, setMeasurePolicy, outerPolicy)
        val setLocalMap = NodeOps.setLocalMap
        NodeUpdates.set(composer, setLocalMap, outerLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged hash is not rewritten on recomposition.
        if (impl.inserting || impl.rememberedValue() != outerKeyHash) {
            KeyHashUpdater.update(outerKeyHash, impl, outerKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdates.set(composer, setModifier, outerModifier)

        val modifierCompanion = ModifierCompanion.INSTANCE
        val clipped = ClipModifiers.clip(d.e(modifierCompanion, 1.0f), RoundedShapes.of(14.0f))
        val bordered = BorderModifiers.border(clipped, 1.0f, FlowColors.current.lineStrong, RoundedShapes.of(14.0f))
        val role = SemanticRole(0)
        // The group wraps the remembered slot, so the callback is created only when the slot is
        // EMPTY (first composition) and reused afterwards, keeping the showCountries holder
        // captured at that time.
        impl.startReplaceGroup(1253654714)
        var openPicker = impl.rememberedValue()
        if (openPicker === ComposerEmpty.EMPTY) {
            openPicker = object : ActionCallback {
                override fun invoke(): Any? {
                    setShowCountries(showCountries, true)
                    return Unit.INSTANCE
                }
            }
            impl.updateRememberedValue(openPicker)
        }
        val onOpen = openPicker as ActionCallback
        // end(false) closes this replace group; the end(true) calls further down close the
        // reusable layout nodes.
        impl.end(false)
        val boxModifier = androidx.compose.foundation.layout.a.j(
            androidx.compose.foundation.a.f(bordered, false, null, role, onOpen, 3),
            14.0f, 8.0f,
        )

        // Inner column: caption above the selected value row
        val innerPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
        val innerKeyHash = CompositeKeyHashes.current(composer)
        val innerLocals = impl.currentLocalMap()
        val innerModifier = ComposedModifiers.materialize(composer, boxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdates.set(composer, setMeasurePolicy, innerPolicy)
        NodeUpdates.set(composer, setLocalMap, innerLocals)
        if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
            KeyHashUpdater.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        NodeUpdates.set(composer, setModifier, innerModifier)
        val rowText = FlowType.rowText
        TextComposable.Text(
            label, null, FlowColors.current.textSubtle, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            rowText, composer, 0, 0, 65530,
        )

        // Row: selected country name and chevron
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
        val rowKeyHash = CompositeKeyHashes.current(composer)
        val rowLocals = impl.currentLocalMap()
        val rowModifier = ComposedModifiers.materialize(composer, modifierCompanion)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdates.set(composer, setMeasurePolicy, rowPolicy)
        NodeUpdates.set(composer, setLocalMap, rowLocals)
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        NodeUpdates.set(composer, setModifier, rowModifier)
        // Example: a Country whose name is null leaves label as countryLabel, so the row repeats
        // the caption text; a country with a name replaces it.
        if (selectedCountry != null) {
            val name = selectedCountry.name
            if (name != null) {
                label = name
            }
        }
        // A weight of 1 with fill lets the name take the row's remaining width, which pushes the
        // chevron to the end.
        val weight = LayoutWeightElement(1.0f, true)
        val titleStyle = TextStyleSpec.copy(
            FlowType.rowTitle, 0L, 0L, FontWeights.strong, null, null, 0L, 0L, null, 0, 16777211,
        )
        TextComposable.Text(
            label, weight, FlowColors.current.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 65528,
        )
        IconComposable.Icon(
            PainterResources.painterResource(R.drawable.ic_vf_chevron_down, composer, 0), null,
            d.o(modifierCompanion, 16.0f), FlowColors.current.textSubtle, composer, 432,
        )
        // Closes the row and then the inner column; the error is emitted after both, so it sits
        // below the box inside the outer column.
        impl.end(true)
        impl.end(true)
        // Looks up the error under "nationality"; a missing key gives null, which passes the
        // String? cast and reaches EditorError as null.
        EditorError(getErrors(errors)["nationality"] as String?, composer, 0)
        // Closes the outer column opened first; the three end(true) calls must mirror the three
        // startReusableNode calls.
        impl.end(true)
        return Unit.INSTANCE
    }
}
