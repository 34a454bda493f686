/*
 * Returns a remembered ParamPair of a key and a scope, inside a composer group. The default key
 * with the default scope always yields the shared static pair. Any other pair is cached in the
 * composer's remembered slot and rebuilt only when an argument changed or the slot is still empty.
 * Every call casts the composer to ComposerImpl.
 */
package unnamed;

public abstract class CompositionPairs {
   public static final ParamPair DEFAULT_PAIR;

   public static final ParamPair rememberPair(ValueKey first, ScopeInfo second, Composer composer, int paramInt) {
      // Each branch opens a group with its own key and closes it before returning, so start and
      // end calls stay paired.
      if(first.equals(CompositionKeys.DEFAULT_KEY) && BitmapIdentityChecker.areEqual(second, Defaults.DEFAULT_SCOPE)) {
         ((ComposerImpl)composer).startGroup(345962472);
         ((ComposerImpl)composer).endGroup(false);
         return DEFAULT_PAIR;
      } else {
         ((ComposerImpl)composer).startGroup(346016319);
         // A parameter counts as changed when its bits in paramInt say so or the composer reports a change
         int changed = ((((paramInt & 0xe) ^ 6) > 4 && ((ComposerImpl)composer).changed(first)) || (paramInt & 6) == 4 ? 1 : 0)
               | (((((paramInt & 0x70) ^ 0x30) <= 32 || !((ComposerImpl)composer).changed(second)) && (paramInt & 0x30) != 32) ? 0 : 1);
         // For the key: paramInt 4 gives (4 & 6) == 4, so it counts as changed without asking the
         // composer. paramInt 2 meets neither test and counts as unchanged. paramInt 0 gives 0 ^ 6
         // = 6 > 4, so composer.changed(first) decides.
         Object newValue = ((ComposerImpl)composer).rememberedValue();
         if(changed != 0 || newValue == ComposerEmpty.EMPTY) {
            newValue = new ParamPair(first, second);
            ((ComposerImpl)composer).updateRememberedValue(newValue);
         }

         ((ComposerImpl)composer).endGroup(false);
         return (ParamPair)newValue;
      }
   }

   static {
      DEFAULT_PAIR = new ParamPair(CompositionKeys.DEFAULT_KEY, Defaults.DEFAULT_SCOPE);
   }
}
