// Stands for androidx.activity.ComponentActivity (one more name; see vm0).
package unnamed;

public abstract class BaseActivity extends androidx.activity.ComponentActivity {
}
