package me.didit.sdk.features.signature;

import okhttp3.Response;

import unnamed.ActionsHolder;

/** Reads a response: the document when the id is 0, a field image otherwise. */
public final class SignatureResponseHandler implements ActionsHolder {
    public final byte $id;

    public SignatureResponseHandler(byte id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only id 0 reads the document file. Every other id reads the response as field image
        // bytes.
        byte id = this.$id;
        // The cast has no check, so a non-Response argument throws ClassCastException.
        Response response = (Response) p0;
        switch (id) {
            case 0:
                return SignatureApi$document$2.readFile(response);
            default:
                return SignatureApi$fieldImage$2.readBytes(response);
        }
    }
}
