// Stands for com.google.android.gms.tasks.Task's result as the await helper reads it.
package unnamed;

public interface ResultSource {
    Object getResult();
}
