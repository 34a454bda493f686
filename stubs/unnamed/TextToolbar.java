// Stands for androidx.compose.ui.platform.TextToolbar as the SDK's Java implements it (TextToolbarAdapter hands it to Compose).
package unnamed;

public interface TextToolbar {
    Visibility getStatus();

    void hide();

    void showMenu(Rect rect, ActionCallback onCopyRequested, ActionCallback onPasteRequested, ActionCallback onCutRequested,
            ActionCallback onSelectAllRequested);
}
