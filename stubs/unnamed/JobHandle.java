// Stands for kotlinx.coroutines.Job's invokeOnCompletion.
package unnamed;

public interface JobHandle {
    void onCompletion(ActionsHolder handler);
}
