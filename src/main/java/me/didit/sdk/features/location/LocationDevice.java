/*
 * Declares what a location source must offer: the current grant, permission, provider and services
 * checks, a permission request, and a collection call bounded by a deadline in milliseconds.
 */
package me.didit.sdk.features.location;

import java.util.Map;

import unnamed.ActionResult;
import unnamed.ActionsHolder;

public interface LocationDevice {
    LocationGrant grant();

    boolean permissionDeclared();

    boolean hasProvider(LocationGrant precisenessFloor);

    boolean promptBlocked();

    boolean servicesEnabled();

    /**
     * The outcome reaches the caller through the continuation as a map from string keys to Boolean
     * values.
     */
    Object requestPermission(ActionResult<? super Map<String, Boolean>> continuation);

    Object collect(
            long deadlineMs,
            int priority,
            ActionsHolder onCandidate,
            ActionResult<? super LocationFix> continuation
    );
}
