// Stands for an R8 lambda over one string: kind 16 is the selfie loop's semantics block (the test tag as its label).
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import me.didit.sdk.features.face.ui.SelfieIntroVideoKt;

public final class StringLambda implements ActionsHolder {
    private final String text;
    private final byte kind;

    public StringLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return SelfieIntroVideoKt.applyIntroSemantics(text, (SemanticsPropertyReceiver) receiver);
    }
}
