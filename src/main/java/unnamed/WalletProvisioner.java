package unnamed;

import android.app.Activity;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State of the wallet provisioning channel (the Kotlin WalletProvisioningChannel): the activity
 * that starts Google Pay, the channel that asks Dart for issuer credentials, the one start call
 * waiting for the wallet's result, and the Tap and Pay client, made on first use.
 */
public final class WalletProvisioner {
    public final Activity activity;
    public PlatformChannel channel;
    public ChannelResultImpl pendingResult;
    public final Lazy<TapAndPayClient> client;

    public WalletProvisioner(Activity activity) {
        this.activity = activity;
        this.client = LazyKt.lazy(() -> TapAndPay.getClient(activity));
    }

    /** The answer of start: the status and, when there is one, the reason. */
    public static Map<String, Object> statusResult(String status, String reason) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("reason", reason);
        return map;
    }

    /**
     * Tap and Pay's token service provider for the name Dart sends, in any letter case: visa → 4
     * (TOKEN_PROVIDER_VISA), mastercard → 3 (TOKEN_PROVIDER_MASTERCARD); any other name is null.
     */
    public static Integer parseProvider(String name) {
        String lower = name != null ? name.toLowerCase(Locale.ROOT) : null;
        if ("visa".equals(lower)) {
            return 4;
        }
        if ("mastercard".equals(lower)) {
            return 3;
        }
        return null;
    }
}
