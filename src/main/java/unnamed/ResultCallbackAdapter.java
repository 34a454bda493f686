/*
 * Routes the base class's many typed result callbacks to one ResultCallback, chosen by a type code
 * fixed at construction. Each override checks that code. On a matching case, the status and
 * payload go to ResultDispatch.complete with the stored callback; otherwise the call goes to the
 * base implementation. Some overrides adjust the payload first: arrays become lists, and zzd swaps
 * its status and result. zzG and zzai pass any throwable through rethrowUnchecked.
 */
package unnamed;

import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushProvisionSessionContext;
import com.google.android.gms.tapandpay.issuer.ReachableDeviceWalletInfo;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.manageddevice.IsManagedDeviceSupportedResponse;
import com.google.android.gms.tapandpay.manageddevice.ManagedDeviceWalletAssets;

public final class ResultCallbackAdapter extends StatusCallbackBase {
    /**
     * Picks the one override that completes the callback. For example, with 14 only zzM completes,
     * and a zzV call with the same arguments goes to the base class.
     */
    public final byte callbackType;
    /**
     * Receives every completed result, whichever override delivers it.
     */
    public final ResultCallback capacity;

    public ResultCallbackAdapter(ResultCallback resultCallback) {
        super();
        // Code 10 makes zzd the completing override.
        this.callbackType = 10;
        this.capacity = resultCallback;
    }

    public ResultCallbackAdapter(ResultContext resultContext, ResultCallback resultCallback, byte callbackType) {
        super();
        // Stored as given. Codes 0 to 19 each match exactly one override; any other code sends
        // every call to the base implementations.
        this.callbackType = callbackType;
        this.capacity = resultCallback;
    }

    @Override
    public void zzG(Status status, String str) {
        try {
            switch (this.callbackType) {
                case 11:
                    ResultDispatch.complete(status, str, this.capacity);
                    return;
                default:
                    super.zzG(status, str);
                    return;
            }
        } catch (Throwable thrown) {
            // The original throwable leaves unchanged and unwrapped, even if it is checked.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void zzM(Status status, boolean result) {
         switch (this.callbackType) {
            case 14:
                ResultDispatch.complete(status, result, this.capacity);
                return;
            default:
                super.zzM(status, result);
                return;
        }
    }

    @Override
    public void zzN(Status status, TokenInfo[] tokenInfoArr) {
        switch (this.callbackType) {
            case 12:
                // Codes 12 and 13 complete identically, with the token array converted to a list.
                ResultDispatch.complete(status, ArrayConverter.toList(tokenInfoArr), this.capacity);
                return;
            case 13:
                ResultDispatch.complete(status, ArrayConverter.toList(tokenInfoArr), this.capacity);
                return;
            default:
                super.zzN(status, tokenInfoArr);
                return;
        }
    }

    @Override
    public void zzQ(Status status, PushProvisionSessionContext pushProvisionSessionContext) {
         switch (this.callbackType) {
            case 5:
                ResultDispatch.complete(status, pushProvisionSessionContext, this.capacity);
                return;
            default:
                super.zzQ(status, pushProvisionSessionContext);
                return;
        }
    }

    @Override
    public void zzV(Status status, boolean result) {
         switch (this.callbackType) {
            case 16:
                ResultDispatch.complete(status, result, this.capacity);
                return;
            default:
                super.zzV(status, result);
                return;
        }
    }

    @Override
    public void zzW(Status status, ReachableDeviceWalletInfo[] reachableDeviceWalletInfoArr) {
        switch (this.callbackType) {
            case 4:
                ResultCallback resultCallback = this.capacity;
                // A null array is replaced by an empty one, so the callback gets an empty list in
                // that case.
                ResultDispatch.complete(status, ArrayConverter.toList(reachableDeviceWalletInfoArr == null ? new ReachableDeviceWalletInfo[0] : reachableDeviceWalletInfoArr), resultCallback);
                return;
            default:
                super.zzW(status, reachableDeviceWalletInfoArr);
                return;
        }
    }

    @Override
    public void zzai(Status status, RemoteViews remoteViews) {
        try {
            switch (this.callbackType) {
                case 17:
                    ResultDispatch.complete(status, remoteViews, this.capacity);
                    return;
                default:
                    super.zzai(status, remoteViews);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void zzal(Status status, IsManagedDeviceSupportedResponse isManagedDeviceSupportedResponse) {
        switch (this.callbackType) {
            case 18:
                ResultDispatch.complete(status, isManagedDeviceSupportedResponse, this.capacity);
                return;
            default:
                super.zzal(status, isManagedDeviceSupportedResponse);
                return;
        }
    }

    @Override
    public void zzam(Status status, ManagedDeviceWalletAssets managedDeviceWalletAssets) {
        switch (this.callbackType) {
            case 19:
                ResultDispatch.complete(status, managedDeviceWalletAssets, this.capacity);
                return;
            default:
                super.zzam(status, managedDeviceWalletAssets);
                return;
        }
    }

    @Override
    public void zzan(Status status, boolean result) {
         switch (this.callbackType) {
            case 0:
                ResultDispatch.complete(status, result, this.capacity);
                return;
            default:
                super.zzan(status, result);
                return;
        }
    }

    @Override
    public void zzd(Status status, Bundle bundle) {
        // When status.c is non-null, the reported status becomes Status.e. Either way the
        // delivered result is status.c, and the bundle reaches only the base call.
        Status status2 = status.c != null ? Status.e : status;
        switch (this.callbackType) {
            case 10:
                ResultDispatch.complete(status2, status.c, this.capacity);
                return;
            case 15:
                ResultDispatch.complete(status2, status.c, this.capacity);
                return;
            default:
                super.zzd(status, bundle);
                return;
        }
    }

    @Override
    public void zzp(Status status, String str) {
         switch (this.callbackType) {
            case 3:
                ResultDispatch.complete(status, str, this.capacity);
                return;
            default:
                super.zzp(status, str);
                return;
        }
    }

    @Override
    public void zzq(Status status, TokenStatus tokenStatus) {
        switch (this.callbackType) {
            // Codes 1 and 2 complete identically. The pairs 6 and 7 in zzt and 8 and 9 in zzu work
            // the same way.
            case 1:
                ResultDispatch.complete(status, tokenStatus, this.capacity);
                return;
            case 2:
                ResultDispatch.complete(status, tokenStatus, this.capacity);
                return;
            default:
                super.zzq(status, tokenStatus);
                return;
        }
    }

    @Override
    public void zzt(Status status, String str) {
        switch (this.callbackType) {
            case 6:
                ResultDispatch.complete(status, str, this.capacity);
                return;
            case 7:
                ResultDispatch.complete(status, str, this.capacity);
                return;
            default:
                super.zzt(status, str);
                return;
        }
    }

    @Override
    public void zzu(Status status, String str) {
        switch (this.callbackType) {
            case 8:
                ResultDispatch.complete(status, str, this.capacity);
                return;
            case 9:
                ResultDispatch.complete(status, str, this.capacity);
                return;
            default:
                super.zzu(status, str);
                return;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the given throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw, which ends the branch for
        // the compiler.
        throw (T) thrown;
    }
}
