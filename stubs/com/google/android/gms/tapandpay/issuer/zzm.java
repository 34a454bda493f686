// Stands for the Tap and Pay library's listener that fills the provision button with the view the
// wallet handed back.
package com.google.android.gms.tapandpay.issuer;

import android.widget.RemoteViews;

import com.google.android.gms.tasks.OnSuccessListener;

final class zzm implements OnSuccessListener<Object> {
    private final ProvisionButton button;

    zzm(ProvisionButton button) {
        this.button = button;
    }

    @Override
    public void onSuccess(Object view) {
        button.removeAllViews();
        button.addView(((RemoteViews) view).apply(button.getContext(), button));
    }
}
