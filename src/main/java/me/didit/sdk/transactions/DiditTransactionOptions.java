/*
 * Holds options for a transaction: an optional base URL, the autoLaunchAction and
 * useNativeWalletOwnership flags, and an optional onTransactionUpdated callback. All four are
 * fixed at construction and read back through getters.
 */
package me.didit.sdk.transactions;

import unnamed.ActionsHolder;
import unnamed.DefaultConstructorMarker;

public final class DiditTransactionOptions {
   private final String baseUrl;
   private final boolean autoLaunchAction;
   private final boolean useNativeWalletOwnership;
   private final ActionsHolder onTransactionUpdated;
   public static final int $stable = 0;

   public DiditTransactionOptions(String baseUrl, boolean autoLaunchAction, boolean useNativeWalletOwnership, ActionsHolder onTransactionUpdated) {
      this.baseUrl = baseUrl;
      this.autoLaunchAction = autoLaunchAction;
      this.useNativeWalletOwnership = useNativeWalletOwnership;
      this.onTransactionUpdated = onTransactionUpdated;
   }

   // Applies default values for the arguments flagged in mask
   public DiditTransactionOptions(String baseUrl, boolean autoLaunchAction, boolean useNativeWalletOwnership, ActionsHolder onTransactionUpdated, int mask, DefaultConstructorMarker marker) {
      // Both boolean defaults are true, so a set bit overrides whatever flag value the caller
      // passed.
      this((mask & 1) != 0 ? null : baseUrl, (mask & 2) != 0 ? true : autoLaunchAction, (mask & 4) != 0 ? true : useNativeWalletOwnership, (mask & 8) != 0 ? null : onTransactionUpdated);
   }

   public DiditTransactionOptions() {
      // Mask 15 sets all four bits (1+2+4+8), so the false values passed here are replaced. The
      // result is baseUrl null, autoLaunchAction true, useNativeWalletOwnership true and
      // onTransactionUpdated null.
      this((String)null, false, false, (ActionsHolder)null, 15, (DefaultConstructorMarker)null);
   }

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public final boolean getUseNativeWalletOwnership() {
      return this.useNativeWalletOwnership;
   }

   public final boolean getAutoLaunchAction() {
      return this.autoLaunchAction;
   }

   public final ActionsHolder getOnTransactionUpdated() {
      return this.onTransactionUpdated;
   }
}
