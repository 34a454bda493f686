package me.didit.sdk.models.kyb

/**
 * Whether the party gets a verification link.
 *
 * True when any role that has an explicit per-entity link setting requires an
 * email; null when some role lacks such a setting and [bootstrapLoaded] is not
 * true; otherwise the result of [partyRequiresEmail] for the whole party.
 */
fun partyLinkState(
    input: KybKeyPersonInput,
    settings: List<KybRoleSettingRaw>?,
    bootstrapLoaded: Boolean?,
): Boolean? {
    // A party that skips verification never gets a link.
    if (input.skipVerification == true) return false
    // Collects only the roles whose setting has an explicit link flag for this entity type. A role
    // missing from settings, or with a null flag, is left out, so a size smaller than
    // effectiveRoles means some roles are still undecided.
    val resolved = ArrayList<String>()
    for (role in input.effectiveRoles) {
        val raw = settings?.firstOrNull { it.role == role }
        val getsLink = if (raw == null) {
            null
        } else if (input.entityType == "company") {
            raw.companyGetsLink
        } else {
            raw.personGetsLink
        }
        if (getsLink != null) resolved.add(role)
    }
    // Judge each role with an explicit link setting on its own.
    if (resolved.any { r -> partyRequiresEmail(input.copy(role = r, roles = listOf(r)), settings) }) {
        // One explicitly set role that needs an email decides for the whole party, even while
        // other roles are still unresolved.
        return true
    }
    // Some roles have no explicit setting: undecidable until the settings are loaded.
    if (resolved.size != input.effectiveRoles.size && bootstrapLoaded != true) {
        // A null bootstrapLoaded counts as not loaded here.
        return null
    }
    return partyRequiresEmail(input, settings)
}

/**
 * True when at least one effective role both gets a link and meets its ownership threshold. A
 * party with no roles never needs an email.
 */
fun partyRequiresEmail(
    input: KybKeyPersonInput,
    roleSettings: List<KybRoleSettingRaw>?,
): Boolean {
    // A party that skips verification needs no email.
    if (input.skipVerification == true) return false
    val roles = input.effectiveRoles
    if (roles.isEmpty()) return false
    for (role in roles) {
        val raw = roleSettings?.firstOrNull { it.role == role }
        // Company parties use company_gets_link, all others person_gets_link.
        // Without that setting, an unknown role needs a link, a known one only
        // when it is enabled and requires KYC.
        val getsLink = (if (input.entityType == "company") raw?.companyGetsLink
            else raw?.personGetsLink) ?: ((raw == null) || (raw.enabled && raw.requireKyc))
        // A person whose declared ownership is below the role's threshold
        // needs no link for that role; a null threshold never gates.
        val thresholdMet = !((input.entityType == "person")
            && input.ownershipPercent != null) || run {
                // The threshold is inclusive: 25.0 declared against a threshold of 25 passes,
                // while 24.9 does not. Companies, and persons without a declared percentage, skip
                // this check.
                val threshold = raw?.linkOwnershipThreshold
                threshold == null || !(input.ownershipPercent < threshold)
            }
        if (getsLink && thresholdMet) return true
    }
    return false
}

/**
 * Whether a single [role] requires an email: false when [skipVerification] is
 * true; true when the role is absent from [roleSettings] (or they are null);
 * otherwise when the role is enabled and requires KYC.
 */
fun partyRequiresEmail(
    role: String?,
    skipVerification: Boolean?,
    roleSettings: List<KybRoleSettingRaw>?,
): Boolean {
    if (skipVerification == true) return false
    // A null role matches only a setting whose role is also null.
    val raw = roleSettings?.firstOrNull { it.role == role } ?: return true
    return raw.enabled && raw.requireKyc
}

/**
 * Builds field descriptors from a raw list, deduped by `key` (first wins):
 *   - a non-blank `String` becomes a field keyed by it, with default settings;
 *   - a `Map` with a non-blank String `key` becomes a field with its optional
 *     `label`, `required` (true only when it is `true`) and `type`.
 * Any other entry is skipped.
 */
fun keyPeopleFieldDescriptors(raw: List<Any?>?): List<KybKeyPeopleFieldDescriptor> {
    val list = raw ?: emptyList()
    // Deduplication runs after invalid entries are dropped, so the first valid entry for a key
    // wins.
    return list
        .mapNotNull { entry ->
            when (entry) {
                is String -> entry.takeIf { it.isNotBlank() }?.let {
                    KybKeyPeopleFieldDescriptor(it)
                }
                is Map<*, *> -> {
                    val key = entry["key"] as? String
                    if (key.isNullOrBlank()) {
                        null
                    } else {
                        // Only a Boolean true marks the field required; a string "true" yields
                        // false.
                        KybKeyPeopleFieldDescriptor(
                            key,
                            entry["label"] as? String,
                            entry["required"] == true,
                            entry["type"] as? String,
                        )
                    }
                }
                else -> null
            }
        }
        .distinctBy { it.key }
}

/**
 * Whether any of the given key people still has the `pending` status.
 */
fun hasBlockingKeyPeople(list: List<KeyPeoplePending>?): Boolean {
    if (list.isNullOrEmpty()) return false
    return list.any { it.status == "pending" }
}

/**
 * True when [role] is enabled in [settings]. Roles absent from the list are
 * enabled, and so are all roles when [settings] is null.
 */
fun isRoleEnabled(role: String, settings: List<KybRoleSettingRaw>?): Boolean {
    if (settings == null) return true
    val raw = settings.firstOrNull { it.role == role } ?: return true
    return raw.enabled
}
/**
 * Marks a KYB search made by registration number.
 */
const val KYB_SEARCHED_BY_REGISTRATION_NUMBER = "registration_number"
