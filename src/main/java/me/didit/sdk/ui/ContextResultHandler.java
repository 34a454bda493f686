package me.didit.sdk.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.VerificationResult;
import me.didit.sdk.features.documentai.DocumentAiUploadManager;


/**
 * Shared single-argument callback, where kind picks the behaviour. Both the context and the
 * argument must have the types that the kind expects.
 */
public final class ContextResultHandler implements Function1 {
    public final byte kind;
    public final Context context;

    public ContextResultHandler(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Context context = this.context;
        // 0 needs a VerificationActivity context and a VerificationResult argument. Any other
        // value builds an upload manager from the context (the argument, a scope, is not read).
        switch (kind) {
            case 0:
                return VerificationActivity$onCreate$4$1$3.completeFlow((VerificationActivity) context, (VerificationResult) obj);
            default:
                // The factory of the Document AI step's retained upload manager.
                return new DocumentAiUploadManager(context);
        }
    }
}
