// Stands for androidx.appcompat.app.AppCompatDelegateImpl.PanelFeatureState.
package unnamed;

/**
 * Holds only featureId and menu of the library's many PanelFeatureState fields.
 */
public class PanelState {
    public int featureId;
    public MenuModel menu;
}
