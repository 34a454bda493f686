// Stands for the holder of a dialog's state that StateResetAction closes (unidentified).
package unnamed;

public final class DialogController {
    public final androidx.compose.runtime.MutableState<DialogState> state =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(DialogState.OPEN, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
