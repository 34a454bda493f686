package me.didit.sdk.features.face.flow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionsKt;
import unnamed.MapsKt;
import unnamed.Pair;

/**
 * Audit accumulator of the pose and quality retake verdicts for one
 * face-capture attempt. Not synchronized.
 */
public final class CaptureRetakes {

    public static final int $stable = 8;
    private final List<Map<String, Object>> poseEntries = new ArrayList<>();
    private final List<Map<String, Object>> qualityEntries = new ArrayList<>();

    /** The pose retakes recorded so far, for the audit entry. */
    public final List<Map<String, Object>> getPose() {
        // Returns a copy, so callers cannot change the accumulator and later records do not show
        // up in a list already returned.
        return CollectionsKt.toList(poseEntries);
    }

    /** The quality retakes recorded so far, for the audit entry. */
    public final List<Map<String, Object>> getQuality() {
        return CollectionsKt.toList(qualityEntries);
    }

    /** Record a pose verdict in the audit view. */
    public final void recordPose(CaptureCheck check, long atMs) {
        // Appended in call order with its timestamp under "at". Repeated checks are all kept, one
        // entry per call.
        poseEntries.add(
                MapsKt.plus(
                        check.toDetails(),
                        new Pair("at", atMs)
                )
        );
    }

    /** Record a quality verdict in the audit view. */
    public final void recordQuality(CaptureCheck check, long atMs) {
        qualityEntries.add(
                MapsKt.plus(
                        check.toDetails(),
                        new Pair("at", atMs)
                )
        );
    }

    /** Clear both views for a fresh retake cycle. */
    public final void reset() {
        // Both lists are cleared together, so the pose and quality histories always cover the same
        // retake cycle.
        poseEntries.clear();
        qualityEntries.clear();
    }
}
