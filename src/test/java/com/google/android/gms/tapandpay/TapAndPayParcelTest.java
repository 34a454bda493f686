/*
 * Writes Tap and Pay parcelables into a Parcel and reads them back through their CREATOR, checking
 * that a device info and two issuer requests come back unchanged.
 */
package com.google.android.gms.tapandpay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tapandpay.issuer.GetEnvironmentRequest;
import com.google.android.gms.tapandpay.issuer.GetProvisionButtonRequest;
import com.google.android.gms.tapandpay.manageddevice.ManagedDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Tap and Pay requests and device info cross a binder as safe parcels and come back equal. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TapAndPayParcelTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed; otherwise createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void deviceInfoKeepsEveryField() {
        // The secure element id is null so the test can check that a null field survives the trip.
        ManagedDeviceInfo info = new ManagedDeviceInfo("d-1", "hw-1", null, "fab", "Watch", "W1", "Acme", 2, true, "14");
        ManagedDeviceInfo copy = roundTrip(info, ManagedDeviceInfo.CREATOR);
        assertEquals(info, copy);
        assertNull(copy.getSecureElementId());
        assertEquals(2, copy.getHardwareShortcut());
    }

    @Test
    public void issuerRequestsKeepTheirField() {
        GetEnvironmentRequest request = new GetEnvironmentRequest.Builder().setWalletId("w-9").build();
        assertEquals(request, roundTrip(request, GetEnvironmentRequest.CREATOR));
        GetProvisionButtonRequest button = new GetProvisionButtonRequest.Builder().setDisplayMode(3).build();
        Parcel parcel = Parcel.obtain();
        // This request is checked by bytes: the copy is written again and its marshalled form is
        // compared with the original's, so the check does not rely on equals.
        roundTrip(button, GetProvisionButtonRequest.CREATOR).writeToParcel(parcel, 0);
        Parcel original = Parcel.obtain();
        button.writeToParcel(original, 0);
        assertArrayEquals(original.marshall(), parcel.marshall());
    }
}
