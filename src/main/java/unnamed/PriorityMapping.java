/*
 * Translates between Priority values and small integers in both directions: a HashMap holds
 * DEFAULT as 0, VERY_LOW as 1 and HIGHEST as 2, and the static block builds the reverse
 * SparseArray from it.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue;

    static {
        SparseArray sparseArray = new SparseArray();
        valueToPriority = sparseArray;
        priorityToValue = new HashMap();
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // The reverse table is filled from the forward map, so adding a pair to the map keeps both
        // directions in step.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            sparseArray.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    public static int toPriorityValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // A Priority missing from the map is reported and then mapped to 0, the same value DEFAULT
        // has.
        Logger.reportMissing(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority toPriority(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        // An unknown integer such as 5 is reported and yields null, so callers must cope with a
        // null Priority.
        ErrorReporter.report(CommonUtils.withPrefix(value, "Unknown Priority for value "));
        return null;
    }
}
