// Stands for androidx.activity.ComponentActivity (one more name).
package unnamed;

public abstract class BaseActivity extends androidx.activity.ComponentActivity {
}
