// Stands for the lambda-capture holder the Kotlin compiler made for MainActivity's screen-guard
// channel: target = the activity.
package unnamed;

public final class PathBuilder {
    public final Object target;

    public PathBuilder(Object target, byte kind) {
        this.target = target;
    }
}
