// Stands for Google Play Integrity's IntegrityManagerFactory (com.google.android.play:integrity),
// which is not served here. Its managers mint tokens locally: see StandardIntegrityManager.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {}

    public static StandardIntegrityManager createStandard(Context context) {
        return new StandardIntegrityManager(context.getApplicationContext());
    }
}
