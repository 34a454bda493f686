/*
 * Applies one of two functions chosen by kind: kind 0 turns the predicate into a Boolean test on a
 * value, and any other kind wraps a Map in a FilteredMapView with the predicate.
 */
package unnamed;

import java.util.Map;

public final class PredicateMapper extends ArityLambda implements UnaryFunction {
    public final byte kind;
    public final ValuePredicate predicate;

    public PredicateMapper(ValuePredicate predicate, byte kind) {
        super(1);
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object value) {
        ValuePredicate predicate = this.predicate;
        switch (this.kind) {
            case 0:
                // A null predicate matches everything, so in that case kind 0 returns TRUE for
                // every value.
                if (predicate != null) {
                    return Boolean.valueOf(predicate.matches(value));
                }
                return Boolean.TRUE;
            default:
                Map map = (Map) value;
                return new FilteredMapView(predicate, map);
        }
    }
}
