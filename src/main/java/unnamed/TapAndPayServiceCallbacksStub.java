/*
 * Receives binder transactions carrying results for the ITapAndPayServiceCallbacks interface and
 * turns each into a typed callback. The constructor hands the interface descriptor to BaseBinder.
 * dispatchTransaction switches on the transaction code, reads that code's fields from the incoming
 * Parcel in a fixed order, runs the trailing-data check, and then calls the matching handler. Most
 * handlers are abstract, so a concrete subclass supplies them; the two handlers for codes 9 and 10
 * are concrete and throw UnsupportedOperationException unless overridden. The reply parcel and the
 * flags are never read or written.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;
import com.google.android.gms.tapandpay.firstparty.zzab;
import com.google.android.gms.tapandpay.firstparty.zzad;
import com.google.android.gms.tapandpay.firstparty.zzaf;
import com.google.android.gms.tapandpay.firstparty.zzah;
import com.google.android.gms.tapandpay.firstparty.zzaj;
import com.google.android.gms.tapandpay.firstparty.zzal;
import com.google.android.gms.tapandpay.firstparty.zzan;
import com.google.android.gms.tapandpay.firstparty.zzap;
import com.google.android.gms.tapandpay.firstparty.zzav;
import com.google.android.gms.tapandpay.firstparty.zzbd;
import com.google.android.gms.tapandpay.firstparty.zzbt;
import com.google.android.gms.tapandpay.firstparty.zzk;
import com.google.android.gms.tapandpay.firstparty.zzm;
import com.google.android.gms.tapandpay.firstparty.zzp;
import com.google.android.gms.tapandpay.firstparty.zzr;
import com.google.android.gms.tapandpay.firstparty.zzt;
import com.google.android.gms.tapandpay.firstparty.zzv;
import com.google.android.gms.tapandpay.firstparty.zzx;
import com.google.android.gms.tapandpay.firstparty.zzz;
import com.google.android.gms.tapandpay.globalactions.GetGlobalActionCardsResponse;
import com.google.android.gms.tapandpay.issuer.PushProvisionSessionContext;
import com.google.android.gms.tapandpay.issuer.ReachableDeviceWalletInfo;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.manageddevice.IsManagedDeviceSupportedResponse;
import com.google.android.gms.tapandpay.manageddevice.ManagedDeviceWalletAssets;
import com.google.android.gms.tapandpay.quickaccesswallet.QuickAccessWalletConfig;

/**
 * One instance answers every code, so a subclass that cares about only a few results must still
 * implement every abstract handler, even with empty bodies.
 */
public abstract class TapAndPayServiceCallbacksStub extends BaseBinder {
    public TapAndPayServiceCallbacksStub() {
        // The descriptor names the callback interface to BaseBinder; it has to match the string
        // the sending side uses for this interface, character for character.
        super("com.google.android.gms.tapandpay.internal.ITapAndPayServiceCallbacks");
    }

    /**
     * Maps each transaction code to exactly one callback. Every branch except code 10 reads a
     * Status first and then any payload, so the sender must write the fields in that order; if
     * they were reordered, the wrong bytes would be decoded as the Status. A handler runs only
     * after the trailing-data check. The method returns true when a case handled the code and
     * false from the default branch.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // These locals are declared once and reassigned in each branch; Java's definite-assignment
        // rule makes every branch write them before reading them, so nothing carries over between
        // cases.
        Status status;
        boolean booleanFlag;
        switch (code) {
            // The status-only codes 2, 5, 6, 9, 12, 14, 22, 25, 29, 38, 40, 44, 45, 57, 64 and 67
            // all follow this shape: one Status, the trailing-data check, then the handler.
            case 2:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // The check comes after the last field and before the callback, so any leftover
                // bytes are detected before a handler acts on the decoded values.
                ParcelReader.enforceNoDataAvail(data);
                onStatusReceived(status);
                break;
            // Code 3 is the only case that reads a Bundle; the Status and the Bundle are each
            // decoded with their own CREATOR, in the order the sender wrote them.
            case 3:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                Bundle bundle = (Bundle) ParcelReader.readParcelable(data, Bundle.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onBundleResult(status, bundle);
                break;
            case 4:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // The zz-prefixed payload types are read the same way, through their static
                // CREATOR; this code only casts the result and passes it on unchanged.
                zzt zztResult = (zzt) ParcelReader.readParcelable(data, zzt.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZztResult(status, zztResult);
                break;
            case 5:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusAck(status);
                break;
            case 6:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusDone(status);
                break;
            // Code 7 has no case, so it falls through to default, and this branch follows code 6
            // directly.
            case 8:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzp zzpResult = (zzp) ParcelReader.readParcelable(data, zzp.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzpResult(status, zzpResult);
                break;
            case 9:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onSimpleResult(status);
                break;
            // Code 10 reads nothing from data, not even a Status, and it also skips
            // enforceNoDataAvail, so any bytes a sender appends are left unread.
            case 10:
                onVoidResult();
                break;
            case 11:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // A boolean travels as an int, and any non-zero value counts as true. A sender
                // writing 1, 2 or -1 therefore gets true, and only 0 gives false. Codes 11, 13,
                // 21, 49, 55, 59, 61, 63, 70, 72 and 78 decode their flag this way.
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResult(status, booleanFlag);
                break;
            case 12:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusEnd(status);
                break;
            case 13:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // This uses the same int-to-boolean decoding as code 11, and the flag is read
                // after the Status, never before it.
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultB(status, booleanFlag);
                break;
            case 14:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusFinal(status);
                break;
            case 15:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzr zzrResult = (zzr) ParcelReader.readParcelable(data, zzr.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzrResult(status, zzrResult);
                break;
            // Code 16 has no case, so the switch moves from 15 to 17.
            case 17:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 17 carries a credential response object, which the sender must write
                // directly after the Status.
                RetrieveInAppPaymentCredentialResponse responseCredential = (RetrieveInAppPaymentCredentialResponse) ParcelReader.readParcelable(data, RetrieveInAppPaymentCredentialResponse.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onCredentialResponse(status, responseCredential);
                break;
            case 18:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Strings come straight from Parcel.readString, which returns null if the sender
                // wrote a null string. The handlers for codes 18, 19, 23, 24, 43 and 58 can
                // therefore receive null.
                String stringA = data.readString();
                ParcelReader.enforceNoDataAvail(data);
                onStringResultA(status, stringA);
                break;
            case 19:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                String stringB = data.readString();
                ParcelReader.enforceNoDataAvail(data);
                onStringResultB(status, stringB);
                break;
            case 20:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 20 carries a TokenStatus, decoded with its own CREATOR after the Status.
                TokenStatus tokenStatus = (TokenStatus) ParcelReader.readParcelable(data, TokenStatus.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onTokenStatus(status, tokenStatus);
                break;
            case 21:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultC(status, booleanFlag);
                break;
            case 22:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusClosed(status);
                break;
            case 23:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                String stringC = data.readString();
                ParcelReader.enforceNoDataAvail(data);
                onStringResultC(status, stringC);
                break;
            case 24:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                String stringD = data.readString();
                ParcelReader.enforceNoDataAvail(data);
                onStringResultD(status, stringD);
                break;
            case 25:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusCleared(status);
                break;
            // Code 26 has no case and ends in default.
            case 27:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzan zzanResult = (zzan) ParcelReader.readParcelable(data, zzan.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzanResult(status, zzanResult);
                break;
            case 28:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzaf zzafResult = (zzaf) ParcelReader.readParcelable(data, zzaf.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzafResult(status, zzafResult);
                break;
            case 29:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusPending(status);
                break;
            case 30:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzv zzvResult = (zzv) ParcelReader.readParcelable(data, zzv.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzvResult(status, zzvResult);
                break;
            // Codes 31 to 34 have no case, so the switch jumps from 30 to 35 and those codes end
            // in default.
            case 35:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzal zzalResult = (zzal) ParcelReader.readParcelable(data, zzal.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzalResult(status, zzalResult);
                break;
            // Codes 36 and 37 likewise reach default.
            case 38:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusRemoved(status);
                break;
            case 39:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzab zzabResult = (zzab) ParcelReader.readParcelable(data, zzab.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzabResult(status, zzabResult);
                break;
            case 40:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusSkipped(status);
                break;
            case 41:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzbd zzbdResult = (zzbd) ParcelReader.readParcelable(data, zzbd.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzbdResult(status, zzbdResult);
                break;
            case 42:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Codes 42, 47, 53, 76 and 77 carry named response types from the globalactions,
                // quickaccesswallet, issuer and manageddevice packages. They are decoded exactly
                // like the zz-prefixed payloads.
                GetGlobalActionCardsResponse getGlobalActionCardsResponse = (GetGlobalActionCardsResponse) ParcelReader.readParcelable(data, GetGlobalActionCardsResponse.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onGlobalActionCards(status, getGlobalActionCardsResponse);
                break;
            case 43:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                String stringE = data.readString();
                ParcelReader.enforceNoDataAvail(data);
                onStringResultE(status, stringE);
                break;
            case 44:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusHeld(status);
                break;
            case 45:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusReleased(status);
                break;
            case 46:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzad zzadResult = (zzad) ParcelReader.readParcelable(data, zzad.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzadResult(status, zzadResult);
                break;
            case 47:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                QuickAccessWalletConfig quickAccessWalletConfig = (QuickAccessWalletConfig) ParcelReader.readParcelable(data, QuickAccessWalletConfig.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onWalletConfig(status, quickAccessWalletConfig);
                break;
            case 48:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzx zzxResult = (zzx) ParcelReader.readParcelable(data, zzx.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzxResult(status, zzxResult);
                break;
            case 49:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultD(status, booleanFlag);
                break;
            case 50:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // createTypedArray builds a new array sized by the count the sender wrote. A
                // written count of -1 yields null rather than an empty array, so onTokenInfos may
                // receive null, and a count of 0 yields an empty array.
                TokenInfo[] tokenInfos = data.createTypedArray(TokenInfo.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onTokenInfos(status, tokenInfos);
                break;
            case 51:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzk zzkResult = (zzk) ParcelReader.readParcelable(data, zzk.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzkResult(status, zzkResult);
                break;
            case 52:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // createByteArray returns null when the sender wrote a negative length. For a
                // length of 3, it reads the next three bytes into a new array of size 3.
                byte[] bytes = data.createByteArray();
                ParcelReader.enforceNoDataAvail(data);
                onByteResult(status, bytes);
                break;
            case 53:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                PushProvisionSessionContext pushProvisionSessionContext = (PushProvisionSessionContext) ParcelReader.readParcelable(data, PushProvisionSessionContext.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onPushProvisionContext(status, pushProvisionSessionContext);
                break;
            // Code 54 has no case, so the switch moves from 53 to 55.
            case 55:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultE(status, booleanFlag);
                break;
            case 56:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzap zzapResult = (zzap) ParcelReader.readParcelable(data, zzap.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzapResult(status, zzapResult);
                break;
            case 57:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusArchived(status);
                break;
            case 58:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                String stringF = data.readString();
                ParcelReader.enforceNoDataAvail(data);
                onStringResultF(status, stringF);
                break;
            case 59:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultF(status, booleanFlag);
                break;
            case 60:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 60 decodes its array like code 50, so a negative written count again
                // produces null.
                ReachableDeviceWalletInfo[] reachableDevices = data.createTypedArray(ReachableDeviceWalletInfo.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onReachableDevices(status, reachableDevices);
                break;
            case 61:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultG(status, booleanFlag);
                break;
            case 62:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 62 rebuilds a platform Intent from the parcel through Intent.CREATOR, and
                // the handler receives the decoded object.
                Intent intent = (Intent) ParcelReader.readParcelable(data, Intent.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onIntentResult(status, intent);
                break;
            case 63:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultH(status, booleanFlag);
                break;
            case 64:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusUpdated(status);
                break;
            // Code 65 has no case and ends in default.
            case 66:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzaj zzajResult = (zzaj) ParcelReader.readParcelable(data, zzaj.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzajResult(status, zzajResult);
                break;
            case 67:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onStatusConfirmed(status);
                break;
            case 68:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzav zzavResult = (zzav) ParcelReader.readParcelable(data, zzav.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzavResult(status, zzavResult);
                break;
            case 69:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzbt zzbtResult = (zzbt) ParcelReader.readParcelable(data, zzbt.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzbtResult(status, zzbtResult);
                break;
            case 70:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultI(status, booleanFlag);
                break;
            case 71:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzah zzahResult = (zzah) ParcelReader.readParcelable(data, zzah.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzahResult(status, zzahResult);
                break;
            case 72:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultJ(status, booleanFlag);
                break;
            case 73:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 73 rebuilds RemoteViews, another platform Parcelable, in the same way.
                RemoteViews remoteViews = (RemoteViews) ParcelReader.readParcelable(data, RemoteViews.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onRemoteViews(status, remoteViews);
                break;
            case 74:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzm zzmResult = (zzm) ParcelReader.readParcelable(data, zzm.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzmResult(status, zzmResult);
                break;
            case 75:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                zzz zzzResult = (zzz) ParcelReader.readParcelable(data, zzz.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onZzzResult(status, zzzResult);
                break;
            case 76:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                IsManagedDeviceSupportedResponse isManagedDeviceSupportedResponse = (IsManagedDeviceSupportedResponse) ParcelReader.readParcelable(data, IsManagedDeviceSupportedResponse.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onManagedDeviceSupported(status, isManagedDeviceSupportedResponse);
                break;
            case 77:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ManagedDeviceWalletAssets managedDeviceWalletAssets = (ManagedDeviceWalletAssets) ParcelReader.readParcelable(data, ManagedDeviceWalletAssets.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                onManagedDeviceAssets(status, managedDeviceWalletAssets);
                break;
            case 78:
                status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 78 is the highest code handled, and it decodes its flag like code 11.
                if (data.readInt() != 0) {
                    booleanFlag = true;
                } else {
                    booleanFlag = false;
                }
                ParcelReader.enforceNoDataAvail(data);
                onFlagResultK(status, booleanFlag);
                break;
            // Codes below 2, codes above 78, and the gaps 7, 16, 26, 31 to 34, 36, 37, 54 and 65
            // reach this branch. Returning false reports the code as not handled, and no callback
            // runs.
            default:
                return false;
        }
        // This is reached only after a case's handler returned normally; an exception thrown by a
        // handler propagates out of dispatchTransaction instead.
        return true;
    }

    /**
     * This handler is concrete rather than abstract, so a subclass that never expects code 9 may
     * leave it alone. If code 9 arrives anyway, the exception escapes through dispatchTransaction.
     */
    public void onSimpleResult(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * This serves code 10, which takes no arguments because that case reads nothing. Like
     * onSimpleResult, it throws unless a subclass overrides it.
     */
    public void onVoidResult() {
        throw new UnsupportedOperationException();
    }

    /**
     * Each flag callback receives the int-decoded boolean of one code. onFlagResult gets code 11,
     * and B through K get codes 13, 21, 49, 55, 59, 61, 63, 70, 72 and 78, in that order.
     */
    public abstract void onFlagResult(Status status, boolean flag);

    public abstract void onFlagResultB(Status status, boolean flag);

    public abstract void onFlagResultC(Status status, boolean flag);

    public abstract void onFlagResultD(Status status, boolean flag);

    public abstract void onFlagResultE(Status status, boolean flag);

    public abstract void onFlagResultF(Status status, boolean flag);

    public abstract void onFlagResultG(Status status, boolean flag);

    public abstract void onFlagResultH(Status status, boolean flag);

    public abstract void onFlagResultI(Status status, boolean flag);

    public abstract void onFlagResultJ(Status status, boolean flag);

    public abstract void onFlagResultK(Status status, boolean flag);

    /**
     * String callbacks A to F map to codes 18, 19, 23, 24, 43 and 58, and the string may be null
     * just as readString returned it.
     */
    public abstract void onStringResultA(Status status, String str);

    public abstract void onStringResultB(Status status, String str);

    public abstract void onStringResultC(Status status, String str);

    public abstract void onStringResultD(Status status, String str);

    public abstract void onStringResultE(Status status, String str);

    public abstract void onStringResultF(Status status, String str);

    /**
     * onZztResult, onZzpResult and onZzrResult serve codes 4, 8 and 15; each payload is whatever
     * the matching CREATOR produced.
     */
    public abstract void onZztResult(Status status, zzt zztResult);

    public abstract void onZzpResult(Status status, zzp zzpResult);

    public abstract void onZzrResult(Status status, zzr zzrResult);

    /**
     * This serves code 52, and bytes may be null when the sender wrote a negative length.
     */
    public abstract void onByteResult(Status status, byte[] bytes);

    /**
     * This serves code 50. The array may be null for the same reason; otherwise its length equals
     * the count the sender wrote.
     */
    public abstract void onTokenInfos(Status status, TokenInfo[] tokenInfos);

    /**
     * This serves code 20, and the TokenStatus arrives after the Status.
     */
    public abstract void onTokenStatus(Status status, TokenStatus tokenStatus);

    /**
     * This serves code 47.
     */
    public abstract void onWalletConfig(Status status, QuickAccessWalletConfig quickAccessWalletConfig);

    /**
     * The zz-prefixed result callbacks map to codes as follows: zzab 39, zzad 46, zzaf 28, zzaj
     * 66, zzal 35, zzan 27, zzap 56, zzav 68, zzbd 41, zzbt 69, zzk 51, zzm 74, zzz 75, zzah 71,
     * zzx 48, zzv 30.
     */
    public abstract void onZzabResult(Status status, zzab zzabResult);

    public abstract void onZzadResult(Status status, zzad zzadResult);

    public abstract void onZzafResult(Status status, zzaf zzafResult);

    public abstract void onZzajResult(Status status, zzaj zzajResult);

    public abstract void onZzalResult(Status status, zzal zzalResult);

    public abstract void onZzanResult(Status status, zzan zzanResult);

    public abstract void onZzapResult(Status status, zzap zzapResult);

    public abstract void onZzavResult(Status status, zzav zzavResult);

    public abstract void onZzbdResult(Status status, zzbd zzbdResult);

    public abstract void onZzbtResult(Status status, zzbt zzbtResult);

    public abstract void onZzkResult(Status status, zzk zzkResult);

    public abstract void onZzmResult(Status status, zzm zzmResult);

    public abstract void onZzzResult(Status status, zzz zzzResult);

    public abstract void onZzahResult(Status status, zzah zzahResult);

    public abstract void onZzxResult(Status status, zzx zzxResult);

    public abstract void onZzvResult(Status status, zzv zzvResult);

    /**
     * This serves code 60, and the array may be null, as with onTokenInfos.
     */
    public abstract void onReachableDevices(Status status, ReachableDeviceWalletInfo[] reachableDevices);

    /**
     * These callbacks map to codes as follows: onIntentResult 62, onGlobalActionCards 42,
     * onCredentialResponse 17, onPushProvisionContext 53, onManagedDeviceSupported 76,
     * onManagedDeviceAssets 77, onRemoteViews 73.
     */
    public abstract void onIntentResult(Status status, Intent intent);

    public abstract void onGlobalActionCards(Status status, GetGlobalActionCardsResponse getGlobalActionCardsResponse);

    public abstract void onCredentialResponse(Status status, RetrieveInAppPaymentCredentialResponse retrieveInAppPaymentCredentialResponse);

    public abstract void onPushProvisionContext(Status status, PushProvisionSessionContext pushProvisionSessionContext);

    public abstract void onManagedDeviceSupported(Status status, IsManagedDeviceSupportedResponse isManagedDeviceSupportedResponse);

    public abstract void onManagedDeviceAssets(Status status, ManagedDeviceWalletAssets managedDeviceWalletAssets);

    public abstract void onRemoteViews(Status status, RemoteViews remoteViews);

    /**
     * The status-only callbacks map, in declaration order, to codes 2, 5, 6, 12, 14, 22, 25, 29,
     * 38, 40, 44, 45, 57, 64 and 67. Code 9, also status-only, goes to onSimpleResult instead.
     * Each receives only the Status, so any outcome has to be read from it.
     */
    public abstract void onStatusReceived(Status status);

    public abstract void onStatusAck(Status status);

    public abstract void onStatusDone(Status status);

    public abstract void onStatusEnd(Status status);

    public abstract void onStatusFinal(Status status);

    public abstract void onStatusClosed(Status status);

    public abstract void onStatusCleared(Status status);

    public abstract void onStatusPending(Status status);

    public abstract void onStatusRemoved(Status status);

    public abstract void onStatusSkipped(Status status);

    public abstract void onStatusHeld(Status status);

    public abstract void onStatusReleased(Status status);

    public abstract void onStatusArchived(Status status);

    public abstract void onStatusUpdated(Status status);

    public abstract void onStatusConfirmed(Status status);

    /**
     * This serves code 3 and is the only callback given a Bundle alongside the Status.
     */
    public abstract void onBundleResult(Status status, Bundle bundle);
}
