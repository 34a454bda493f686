package me.didit.sdk.features.location.ui

import me.didit.sdk.features.location.LocationScreen

// Join for unnamed.LambdaDispatcher (kinds 26 and 27): LocationStepView's settings and text
// callbacks as functions.

/** The access-off screen's settings tap: tells whether the location services are off. */
fun notifyServicesOff(onNotifyServicesOff: (Boolean) -> Unit, screen: LocationScreen): Any {
    onNotifyServicesOff((screen as LocationScreen.AccessOff).servicesOff)
    return Unit
}

/** Hands the text on to the callback. */
fun dispatchText(onText: (String) -> Unit, text: String): Any {
    onText(text)
    return Unit
}
