/*
 * Two-state visibility flag, Shown or Hidden, with a cached entry list.
 */
package unnamed;

public enum Visibility {
   Shown,
   Hidden;

   private static final EnumEntryList $ENTRIES = new EnumEntryListImpl(values());

   Visibility() {}
}
