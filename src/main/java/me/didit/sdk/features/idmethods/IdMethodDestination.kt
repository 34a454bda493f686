package me.didit.sdk.features.idmethods

/**
 * A navigation target of the ID methods flow: either the flow is complete, or
 * `Screen` carries the next [IdMethodScreen] to show.
 */
sealed class IdMethodDestination {
    /**
     * Single shared instance that carries no screen, because the flow ends here.
     */
    object Complete : IdMethodDestination()

    data class Screen(val screen: IdMethodScreen) : IdMethodDestination()
}
