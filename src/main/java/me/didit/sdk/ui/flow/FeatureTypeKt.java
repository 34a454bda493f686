package me.didit.sdk.ui.flow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.Overflow;

public final class FeatureTypeKt {
    /**
     * Returns null when i is outside the list. UNKNOWN is always reported as 1 and 1. Otherwise
     * the result holds the number of matching features up to and including i (the total less those
     * after i), then the total number in the list.
     * For example, [ID, LIVENESS, ID] with i=0 gives 1 and 2, and with i=2 gives 2 and 2.
     */
    public static final NodePosition nodePosition(List<? extends FeatureType> list, int i) {
        FeatureType featureType = (FeatureType) CollectionsKt.getOrNull(i, list);
        if (featureType == null) {
            return null;
        }
        if (featureType == FeatureType.UNKNOWN) {
            return new NodePosition(featureType, 1, 1);
        }
        List listDrop = CollectionsKt.drop(list, i + 1);
        boolean z = listDrop instanceof Collection;
        int i1 = 0;
        int i2 = 0;
        if (!z || !listDrop.isEmpty()) {
            Iterator it = listDrop.iterator();
            int iCheckCountOverflow = 0;
            while (it.hasNext()) {
                FeatureType featureType2 = (FeatureType) it.next();
                // Counting stops with an error if the int count wraps negative.
                if (featureType2 == featureType && (iCheckCountOverflow = iCheckCountOverflow + 1) < 0) {
                    Overflow.throwCountOverflow();
                    throw null;
                }
            }
            i2 = iCheckCountOverflow;
        }
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<? extends FeatureType> it2 = list.iterator();
            int iCheckCountOverflow2 = 0;
            while (it2.hasNext()) {
                FeatureType next = it2.next();
                if (next == featureType && (iCheckCountOverflow2 = iCheckCountOverflow2 + 1) < 0) {
                    Overflow.throwCountOverflow();
                    throw null;
                }
            }
            i1 = iCheckCountOverflow2;
        }
        return new NodePosition(featureType, i1 - i2, i1);
    }
}
