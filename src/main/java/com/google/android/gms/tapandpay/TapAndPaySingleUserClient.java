package com.google.android.gms.tapandpay;

import com.google.android.gms.tapandpay.internal.firstparty.GetLinkingTokenRequest;

import unnamed.ji;
import unnamed.kr4;

public interface TapAndPaySingleUserClient {
    ji getApiKey();

    kr4 getActiveWalletId();
    kr4 createWallet();

    /**
     * The request carries only an integrator id.
     */
    kr4 getLinkingToken(GetLinkingTokenRequest request);
}
