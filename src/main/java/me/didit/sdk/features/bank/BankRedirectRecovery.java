/*
 * Keeps one pending bank verification in the "didit_bank_redirect" preferences, tied to a session
 * token. Only the token's SHA-256 hex digest is stored, under "session". read returns the
 * verification only when the digest of the given token matches. save overwrites any earlier pair,
 * and clear wipes the file only for a matching token.
 */
package me.didit.sdk.features.bank;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.Arrays;

import unnamed.SwitchLambda;
import unnamed.am;
import unnamed.bg2;
import unnamed.vg0;

public final class BankRedirectRecovery implements BankRedirectStore {
   private final SharedPreferences preferences;
   public static final int $stable = 8;

   public BankRedirectRecovery(Context context) {
      context.getClass();
      this.preferences = context.getSharedPreferences("didit_bank_redirect", 0);
   }

   public static CharSequence formatHexByte(byte value) {
      return key$lambda$0(value);
   }

   // Hex-encoded SHA-256 of the session token
   private final String key(String sessionToken) {
      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         byte[] bytes = sessionToken.getBytes(vg0.a);
         bytes.getClass();
         byte[] hash = digest.digest(bytes);
         hash.getClass();
         return am.y(hash, "", new SwitchLambda((byte) 16), 30);
      } catch (Throwable thrown) {
         // A failure from the digest or the encoding propagates as is, even though key declares no
         // checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   private static final CharSequence key$lambda$0(byte value) {
      // Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned: 10
      // gives "0a" and -1 gives "ff".
      return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
   }

   @Override
   public void clear(String sessionToken) {
      sessionToken.getClass();
      // A token for another session leaves the stored pair untouched.
      if (this.read(sessionToken) != null) {
         // Removes every key in this preferences file, not just the two written by save, and
         // commits synchronously.
         this.preferences.edit().clear().commit();
      }

   }

   @Override
   public String read(String sessionToken) {
      sessionToken.getClass();
      String verification;
      if (bg2.a(this.preferences.getString("session", null), this.key(sessionToken))) {
         verification = this.preferences.getString("verification", null);
      } else {
         verification = null;
      }

      return verification;
   }

   @Override
   public boolean save(String sessionToken, String verification) {
      sessionToken.getClass();
      verification.getClass();
      SharedPreferences.Editor editor = this.preferences.edit();
      String sessionKey = this.key(sessionToken);
      // commit writes synchronously and returns false if the write failed.
      return editor.putString("session", sessionKey).putString("verification", verification).commit();
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
