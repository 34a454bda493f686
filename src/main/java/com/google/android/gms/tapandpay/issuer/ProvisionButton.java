package com.google.android.gms.tapandpay.issuer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.tapandpay.R;
import com.google.android.gms.tapandpay.TapAndPay;

import unnamed.kr4;
import unnamed.nr4;
import unnamed.wn6;

public final class ProvisionButton extends FrameLayout {
    private int zza;

    public ProvisionButton(Context context) throws Exception {
        super(context);
        zza((AttributeSet) null);
    }

    public ProvisionButton(Context context, AttributeSet attributeSet) throws Exception {
        super(context, attributeSet);
        zza(attributeSet);
    }

    public ProvisionButton(Context context, AttributeSet attributeSet, int i) throws Exception {
        super(context, attributeSet, i);
        zza(attributeSet);
    }

    /**
     * Display mode falls back to 0 when the attribute is absent, including when attributeSet is
     * null. try-with-resources closes the array even if reading throws.
     */
    private final void zza(AttributeSet attributeSet) throws Exception {
        try (TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ProvisionButton)) {
            this.zza = obtainStyledAttributes.getInt(R.styleable.ProvisionButton_provisionButtonDisplayMode, 0);
        }
    }

    /**
     * Starts a new request for the current mode on every call; earlier requests are not cancelled
     * here.
     */
    private final void zzb() {
        GetProvisionButtonRequest.Builder builder = new GetProvisionButtonRequest.Builder();
        builder.setDisplayMode(this.zza);
        GetProvisionButtonRequest request = builder.build();
        kr4 provisionButton = TapAndPay.getClient(getContext()).getProvisionButton(request);
        zzm listener = new zzm(this);
        wn6 pending = (wn6) provisionButton;
        pending.e(nr4.a, listener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        zzb();
    }

    /**
     * Setting the current mode again does nothing; a change refetches immediately, even before the
     * view is attached.
     */
    public void setDisplayMode(int i) {
        if (this.zza != i) {
            this.zza = i;
            zzb();
        }
    }
}
