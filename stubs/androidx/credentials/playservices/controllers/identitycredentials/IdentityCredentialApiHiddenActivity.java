// Stands for androidx.credentials.playservices.controllers.identitycredentials
// .IdentityCredentialApiHiddenActivity (not served here): the invisible activity that runs an
// identity credential pending intent.
package androidx.credentials.playservices.controllers.identitycredentials;

import android.app.Activity;

public class IdentityCredentialApiHiddenActivity extends Activity {
}
