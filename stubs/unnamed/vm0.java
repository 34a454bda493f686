// Stands for androidx.activity.ComponentActivity.
package unnamed;

public abstract class vm0 extends androidx.activity.ComponentActivity {
}
