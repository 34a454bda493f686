// Stands for androidx.appcompat.widget.AppCompatTextHelper (the view it styles).
package unnamed;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
