/*
 * Robolectric tests that drive the biometric credential channel and the screen guard channel
 * through DartPlayer, the way Dart calls them. Each test launches a fresh activity. Sign calls go
 * through the raw messenger, so the reply can be checked while the prompt is still open and again
 * after it is resolved; other calls are read at once through success. The main test checks the
 * signature against the public key that generateKey returned.
 */
package com.eltaro.cloudmining;

import static com.eltaro.cloudmining.MainActivityStartTest.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.WindowManager;

import com.eltaro.cloudmining.start.DartPlayer;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Map;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.BinaryMessenger;

/** The step-up signing key behind the biometric prompt, and the screen guard. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BiometricChannelTest {
    private static final String BIOMETRIC = "eltaro/biometric_credential";
    /**
     * The padded account still finds the key made for the unpadded one, which shows that the
     * channel ignores surrounding spaces in the account.
     */
    private static final Map<String, Object> SIGN =
            Map.of("account", " alice ", "challengeId", "ch-1", "title", "Confirm", "cancel", "Cancel");
    private DartPlayer dart;

    @Before
    public void start() {
        dart = DartPlayer.launch(null, null);
    }

    @Test
    public void keyIsMadeThenSignsTheChallengeAfterTheUserIsRecognisedThenIsDeleted() throws Exception {
        // The answer is a map holding the kind, a certificate chain of one entry, and the Base64
        // X.509 public key that is used for verification below.
        Map<?, ?> key = (Map<?, ?>) success(dart.call(BIOMETRIC, "generateKey", Map.of("account", "alice", "challenge", "c-1")));
        assertEquals("ANDROID_KEY", key.get("kind"));
        assertEquals(1, ((List<?>) key.get("certificateChain")).size());
        assertEquals(true, success(dart.call(BIOMETRIC, "hasKey", Map.of("account", "alice"))));

        BinaryMessenger.Reply signed = dart.messenger.call(BIOMETRIC, "sign", SIGN);
        // The reply has no outcome yet: it stays open until the prompt's callback answers.
        assertNull(signed.outcome);
        dart.biometricRecognised();
        // The signature is verified with Bouncy Castle using SHA256withECDSA over the UTF-8
        // challenge id, the same bytes that SignCallback signs.
        PublicKey publicKey = KeyFactory.getInstance("EC", new BouncyCastleProvider())
                .generatePublic(new X509EncodedKeySpec(Base64.decode((String) key.get("publicKey"), Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA256withECDSA", new BouncyCastleProvider());
        verifier.initVerify(publicKey);
        verifier.update("ch-1".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.decode((String) success(signed), Base64.DEFAULT)));

        // The trailing space in the account again resolves to the same key, so deleteKey removes
        // it.
        dart.call(BIOMETRIC, "deleteKey", Map.of("account", "alice "));
        assertEquals(false, success(dart.call(BIOMETRIC, "hasKey", Map.of("account", "alice"))));
    }

    @Test
    public void keyIsKeptWhenTheAppStartsAgain() {
        dart.call(BIOMETRIC, "generateKey", Map.of("account", "alice", "challenge", "c-1"));
        // The activity is torn down and the app launched again, and the key is still found, so it
        // outlives the activity.
        dart.controller.pause().stop().destroy();
        dart = DartPlayer.launch(null, null, false);
        assertEquals(true, success(dart.call(BIOMETRIC, "hasKey", Map.of("account", "alice"))));
    }

    @Test
    public void signAnswersOnceTheScreenGuardIsOn() throws Exception {
        // Frames come as the clock runs, as on a device (and in the start): the guarded window
        // holds the main thread's later messages until its next frame.
        ShadowChoreographer.setPaused(true);
        // The guard is enabled first, so the sign reply has to come through while the main
        // thread's later messages are held back.
        assertEquals(true, success(dart.call("eltaro/screen_guard", "enable", null)));
        dart.call(BIOMETRIC, "generateKey", Map.of("account", "alice", "challenge", "c-1"));
        BinaryMessenger.Reply signed = dart.messenger.call(BIOMETRIC, "sign", SIGN);
        dart.biometricRecognised();
        assertTrue(Base64.decode((String) success(signed), Base64.DEFAULT).length > 0);
    }

    @Test
    public void signAnswersNullWhenTheUserCancels() {
        dart.call(BIOMETRIC, "generateKey", Map.of("account", "alice", "challenge", "c-1"));
        BinaryMessenger.Reply signed = dart.messenger.call(BIOMETRIC, "sign", SIGN);
        // A prompt error reaches onAuthenticationError, which answers success with a null value
        // rather than an error.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "Cancelled");
        dart.settle();
        assertEquals("success", signed.outcome);
        assertNull(signed.value);
    }

    @Test
    public void missingArgumentsOrKeyAnswerNull() {
        // No key exists yet in this fresh launch, so sign answers null; the next call also lacks
        // challengeId and answers null too.
        assertNull(success(dart.call(BIOMETRIC, "sign", SIGN)));
        assertNull(success(dart.call(BIOMETRIC, "sign", Map.of("account", "alice", "title", "Confirm", "cancel", "Cancel"))));
        // A blank account and a missing challenge both refuse to make a key.
        assertNull(success(dart.call(BIOMETRIC, "generateKey", Map.of("account", " ", "challenge", "c-1"))));
        assertNull(success(dart.call(BIOMETRIC, "generateKey", Map.of("account", "alice"))));
        // hasKey without an account answers false, not null, and an unknown method answers
        // notImplemented.
        assertEquals(false, success(dart.call(BIOMETRIC, "hasKey", Map.of())));
        assertEquals("notImplemented", dart.call(BIOMETRIC, "verify", Map.of()).outcome);
    }

    @Test
    public void screenGuardSetsAndClearsSecureFlag() {
        assertEquals(true, success(dart.call("eltaro/screen_guard", "enable", null)));
        // FLAG_SECURE is read from the activity window's attributes; enable answers true and
        // disable answers null.
        assertTrue((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertNull(success(dart.call("eltaro/screen_guard", "disable", null)));
        assertFalse((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
