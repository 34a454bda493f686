/*
 * Tests filterPartiesForEnabledRoles, a plain function over KybKeyPersonInput lists that runs
 * without the Android runtime.
 */
package me.didit.sdk.features.kyb.ui

import me.didit.sdk.models.kyb.KybKeyPersonInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** The key-people screen's section rules: what stays of a party when its section is switched off. */
class KeyPeopleSectionsTest {
    @Test
    fun partiesOfADisabledSectionKeepTheirOtherRolesOrGo() {
        val owner = KybKeyPersonInput(entityType = "person", fullName = "Ann", roles = listOf("ubo", "director"))
        val onlyOwner = KybKeyPersonInput(entityType = "person", fullName = "Bob", roles = listOf("ubo"))
        val holding = KybKeyPersonInput(entityType = "company", companyName = "Holdco", roles = listOf("ubo"))
        // With ubo off and shareholder on, Ann keeps director and Bob is dropped, because ubo was
        // his only role. The company Holdco has its ubo turned into shareholder.
        val kept = filterPartiesForEnabledRoles(listOf(owner, onlyOwner, holding), uboEnabled = false, shareholderEnabled = true)
        assertEquals(listOf("Ann", "Holdco"), kept.map { it.fullName ?: it.companyName })
        // Ann's single role now reads director, since ubo was removed.
        assertEquals("director", kept[0].role)
        assertEquals(listOf("shareholder"), kept[1].roles)
        // With both sections off, the company has no role left and is dropped, while Ann still
        // keeps director.
        assertEquals(listOf("Ann"), filterPartiesForEnabledRoles(listOf(owner, holding), false, false).map { it.fullName })
    }
}
