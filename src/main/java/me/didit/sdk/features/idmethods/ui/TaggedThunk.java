package me.didit.sdk.features.idmethods.ui;

import android.content.Context;

import me.didit.sdk.features.idmethods.ConnectIdBank;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

// Runs one of several callbacks, chosen by id.
public final class TaggedThunk implements ActionCallback {
    public final byte $id;
    public final Object first;
    public final Object second;

    /**
     * The meaning of first and second depends on the id. For 0 they are Context and link; for 1
     * they are state holder and callback, in the reverse order of the call; for any other id they
     * are callback and bank.
     */
    public TaggedThunk(Object obj, Object obj2, byte b) {
        this.$id = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte b = this.$id;
        Object obj = this.second;
        Object obj2 = this.first;
        // Any id other than 0 or 1 takes the bank path, so a wrong id fails with a cast error, not
        // a no-op.
        switch (b) {
            case 0:
                return IdLookupFormScreenKt$IdLookupFormScreen$3.openExternalLink((Context) obj2, (String) obj);
            case 1:
                return IdLookupSelfieScreensKt$IdLookupSelfieScreen$4.confirmEncodedSelfie((ActionsHolder) obj, (MutableStateHolder) obj2);
            default:
                return IdMethodsFlowScreensKt$ConnectIdBanksView$3$2.chooseBank((ActionsHolder) obj2, (ConnectIdBank) obj);
        }
    }
}
