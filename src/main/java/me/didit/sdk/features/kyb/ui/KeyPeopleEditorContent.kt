/*
 * Shows the editor for adding or changing one key person in a shared mutable list. The
 * editingIndex state picks the target: a non-negative value edits that entry, and any negative
 * value adds a new one. Saving and removing change the list in place, and saving, cancelling and
 * removing all close the editor by setting showEditor to false.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import me.didit.sdk.features.kyb.components.KeyPersonEditor
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.session.SessionStepData
import unnamed.mk0

/** The key-people editor with its data and save/cancel/remove actions captured. A negative editing index means a new
 * person is being added. */
internal class KeyPeopleEditorContent(
    private val keyPeople: MutableList<KybKeyPersonInput>,
    private val roleSettings: List<KybRoleSettingRaw>?,
    private val editingIndex: MutableState<Int>,
    private val editorSection: MutableState<PartySection>,
    private val sessionData: State<SessionStepData?>,
    private val showEditor: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: mk0) {
        // When non-negative, the index must lie within keyPeople, otherwise indexing throws.
        val editingPerson = if (editingIndex.value >= 0) keyPeople[editingIndex.value] else null
        // isEditingFlow falls back to false when session data has not loaded yet.
        KeyPersonEditor(
            existing = editingPerson,
            kind = editorSection.value,
            roleSettings = roleSettings,
            isEditingFlow = sessionData.value?.kybKeyPeopleOwnershipRequired ?: false,
            onSubmit = { saveKeyPerson(keyPeople, editingIndex, showEditor, it) },
            onCancel = { hideEditor(showEditor) },
            onRemove = if (editingIndex.value >= 0) {
                {
                    // Remove is offered only for an existing entry, because a negative index has
                    // no entry to delete.
                    removeKeyPerson(keyPeople, editingIndex, showEditor)
                }
            } else {
                null
            },
            isEditing = editingIndex.value >= 0,
        )
    }

    companion object {
        private fun removeKeyPerson(
            keyPeople: MutableList<KybKeyPersonInput>,
            editingIndex: MutableState<Int>,
            showEditor: MutableState<Boolean>,
        ) {
            // editingIndex is left unchanged after the removal, so it must be set again before the
            // editor reopens.
            keyPeople.removeAt(editingIndex.value)
            showEditor.value = false
        }

        private fun hideEditor(showEditor: MutableState<Boolean>) {
            showEditor.value = false
        }

        private fun saveKeyPerson(
            keyPeople: MutableList<KybKeyPersonInput>,
            editingIndex: MutableState<Int>,
            showEditor: MutableState<Boolean>,
            saved: KybKeyPersonInput,
        ) {
            // With index 2, the third entry is replaced; with -1, the saved person is appended at
            // the end of the list.
            if (editingIndex.value >= 0) {
                keyPeople[editingIndex.value] = saved
            } else {
                keyPeople.add(saved)
            }
            showEditor.value = false
        }
    }
}
