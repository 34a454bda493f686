// Stands for the filtered map PredicateMapper makes (unidentified library): the entries whose
// value the predicate matches; a null predicate matches every value.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FilteredMapView extends LinkedHashMap {
    public FilteredMapView(ValuePredicate predicate, Map map) {
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (predicate == null || predicate.matches(entry.getValue())) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
}
