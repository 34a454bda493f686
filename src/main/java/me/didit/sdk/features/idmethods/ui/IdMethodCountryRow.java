package me.didit.sdk.features.idmethods.ui;

import unnamed.ActionCallback;

/**
 * Country shown for an ID method, with an optional action to change it.
 */
public final class IdMethodCountryRow {
  public static final int $stable = 0;
  private final String countryCode;
  private final ActionCallback onChangeCountry;

  public IdMethodCountryRow(String countryCode, ActionCallback onChangeCountry) {
    // countryCode is required, since getClass() throws on null. onChangeCountry is stored without
    // a check.
    countryCode.getClass();
    this.countryCode = countryCode;
    this.onChangeCountry = onChangeCountry;
  }

  public final String getCountryCode() { return countryCode; }
  public final ActionCallback getOnChangeCountry() { return onChangeCountry; }
}
