// Stands for androidx.activity.result.ActivityResultCallback over an ActivityOutcome.
package unnamed;

public interface OutcomeListener {
    void invoke(ActivityOutcome outcome);
}
