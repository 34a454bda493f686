// Stands for com.google.android.gms.tapandpay.TapAndPayClient with the wallet behind it:
// pushTokenize opens the wallet's add-card sheet; once the user adds the card there (addCard) it
// asks the issuer's credential generator for the card's credentials (on the wallet's own thread,
// as Google Pay does), adds a token when they come, and reports the outcome to the activity's
// onActivityResult; listTokens and viewToken answer from the wallet's tokens;
// getProvisionButton hands back the wallet's button.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;
import com.google.android.gms.tapandpay.issuer.GetProvisionButtonRequest;
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenizationOutcome;
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.PendingTask;
import unnamed.TaskImpl;
import unnamed.kr4;
import unnamed.wn6;

public final class TapAndPayClient {
    /** TapAndPayStatusCodes.TAP_AND_PAY_TOKEN_NOT_FOUND. */
    public static final int TOKEN_NOT_FOUND = 15003;
    private static final String WALLET_ID = UUID.randomUUID().toString();
    private static final String STABLE_HARDWARE_ID = UUID.randomUUID().toString();

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    /** The add-card sheets open, by request code: what the wallet does once the user adds the card. */
    public static final Map<Integer, Thread> sheets = new ConcurrentHashMap<>();

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        activity.startActivityForResult(new Intent("com.google.android.gms.tapandpay.PUSH_TOKENIZE"), requestCode);
        Thread wallet = new Thread(() -> {
            PaymentCredentialsGenerator generator = request.getPaymentCredentialsGenerator();
            boolean googleCard = generator.getGoogleOpaquePaymentCardSupported();
            GeneratePaymentCredentialsRequest credentialsRequest = new GeneratePaymentCredentialsRequest(
                    WALLET_ID, STABLE_HARDWARE_ID, UUID.randomUUID().toString(),
                    generator.getSupportedTokenRequestorIds().get(0), googleCard);
            GeneratePaymentCredentialsResponse response;
            try {
                response = generator.generate(credentialsRequest).get();
            } catch (Exception e) {
                response = null;
            }
            boolean accepted = response != null && response.getOpaquePaymentCard() != null
                    && (!googleCard || response.getGoogleOpaquePaymentCard() != null);
            int state = accepted ? TapAndPay.TOKEN_STATE_ACTIVE : TapAndPay.TOKEN_STATE_UNTOKENIZED;
            if (accepted) {
                TapAndPay.tokens.add(new TokenInfo(UUID.randomUUID().toString().replace("-", ""),
                        request.getTokenServiceProvider(), request.getLastDigits(), state));
            }
            List<TokenizationOutcome> outcomes = new ArrayList<>();
            outcomes.add(new TokenizationOutcome(accepted, state));
            Intent data = new Intent().putExtra("extra_push_tokenize_result", new PushTokenizeResult(outcomes));
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, Activity.RESULT_OK, data));
        }, "wallet");
        wallet.setDaemon(true);
        sheets.put(requestCode, wallet);
    }

    /** The user adds the card on the sheet opened for requestCode; false when none is open. */
    public static boolean addCard(int requestCode) {
        Thread wallet = sheets.remove(requestCode);
        if (wallet == null) {
            return false;
        }
        wallet.start();
        return true;
    }

    /** The wallet's provision button for the display mode: a view the issuer's button shows. */
    public kr4 getProvisionButton(GetProvisionButtonRequest request) {
        return new wn6(Tasks.forResult(new RemoteViews(context.getPackageName(), R.layout.tapandpay_provision_button)));
    }

    public PendingTask listTokens() {
        return new TaskImpl(Tasks.forResult(new ArrayList<>(TapAndPay.tokens)));
    }

    /** The token's page in the wallet, as a PendingIntent; a token the wallet lacks fails. */
    public PendingTask viewToken(ViewTokenRequest request) {
        for (TokenInfo token : TapAndPay.tokens) {
            if (token.getIssuerTokenId().equals(request.getIssuerTokenId())
                    && token.getTokenServiceProvider() == request.getTokenServiceProvider()) {
                Intent view = new Intent("com.google.android.gms.tapandpay.VIEW_TOKEN")
                        .putExtra("issuer_token_id", token.getIssuerTokenId());
                return new TaskImpl(Tasks.forResult(PendingIntent.getActivity(context, 0, view,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
            }
        }
        return new TaskImpl(Tasks.forException(new ApiException(new Status(TOKEN_NOT_FOUND))));
    }

    /** What Android does when the wallet activity finishes: the caller's onActivityResult. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
