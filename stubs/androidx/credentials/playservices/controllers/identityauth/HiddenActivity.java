// Stands for androidx.credentials.playservices.controllers.identityauth.HiddenActivity
// (credentials-play-services-auth is not served here): the invisible activity that runs a Play
// services sign-in pending intent.
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;

public class HiddenActivity extends Activity {
}
