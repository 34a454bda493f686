/*
 * Adapts one of two captured calls to the single-argument ActionsHolder interface. Each
 * constructor fixes kind and fills the p0–p4 slots and flag, and invoke casts the slots back
 * according to kind. Kind 0 passes a chosen Country with the form callbacks and state to
 * CompanyFormFieldsKt.addCountryFormSection. Kind 1 passes an UploadFailure with the captured
 * bytes, list, string and capture settings to FaceUploadManager.reportUploadFailure.
 */
package unnamed;

import java.util.List;

import me.didit.sdk.features.face.FaceUploadManager;
import me.didit.sdk.features.face.UploadFailure;
import me.didit.sdk.features.face.capture.CaptureCodec;
import me.didit.sdk.features.face.flow.CaptureRetakes;
import me.didit.sdk.features.kyb.components.CompanyFormFieldsKt;
import me.didit.sdk.features.kyb.components.CompanyFormState;
import me.didit.sdk.models.Country;

public final class LambdaAdapter implements ActionsHolder {
    /**
     * Set only by the constructors: 0 for the company-form overload, 1 for the face-upload
     * overload; invoke treats every nonzero value as the upload case.
     */
    public final byte kind;

    /**
     * The slots hold different types per kind (p1 is a CompanyFormState for kind 0 but a String
     * for kind 1), so the casts in invoke must match the constructor that set kind.
     */
    public final Object p1;
    public final Object p0;
    public final Object p2;
    public final Object p3;
    public final Object p4;

    public final boolean flag;

    @Override
    public Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ActionsHolder zy = (ActionsHolder) p0;
                CompanyFormState state = (CompanyFormState) p1;
                ActionsHolder zy2 = (ActionsHolder) p2;
                MutableStateHolder l = (MutableStateHolder) p3;
                MutableStateHolder l1 = (MutableStateHolder) p4;
                // The argument must be a Country in this branch, or the cast throws
                // ClassCastException.
                Country country = (Country) o;
                return CompanyFormFieldsKt.addCountryFormSection(zy, flag, state, zy2, l, l1, country);
            }
            default: {
                byte[] bs = (byte[]) p0;
                List list = (List) p2;
                String s = (String) p1;
                CaptureRetakes retakes = (CaptureRetakes) p3;
                CaptureCodec codec = (CaptureCodec) p4;
                // The argument must be an UploadFailure here; the result of reportUploadFailure is
                // returned as is.
                UploadFailure failure = (UploadFailure) o;
                return FaceUploadManager.reportUploadFailure(bs, list, flag, s, retakes, codec, failure);
            }
        }
    }

    public LambdaAdapter(byte[] p0, List p2, boolean flag, String p1, CaptureRetakes p3, CaptureCodec p4) {
        this.kind = 1;
        this.p0 = p0;
        this.p2 = p2;
        this.flag = flag;
        this.p1 = p1;
        this.p3 = p3;
        this.p4 = p4;
    }

    public LambdaAdapter(ActionsHolder p0, boolean flag, CompanyFormState p1, ActionsHolder p2, MutableStateHolder p3, MutableStateHolder p4) {
        this.kind = 0;
        this.p0 = p0;
        this.flag = flag;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
