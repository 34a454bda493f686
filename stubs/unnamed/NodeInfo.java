// Stands for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.
package unnamed;

public class NodeInfo {
}
