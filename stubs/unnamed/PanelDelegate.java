// Stands for androidx.appcompat.app.AppCompatDelegateImpl as its menu callbacks read it.
package unnamed;

import android.view.Window;

public abstract class PanelDelegate {
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;
    public PanelState[] panels;

    public abstract void dispatchPanelClosed(int featureId, PanelState panel, MenuModel menu);

    public abstract void closePanel(PanelState panel, boolean doCallback);
}
