package unnamed;

public final class VolumeEnvelope {
   public short attackTime;
   public long attackStart;
   public short releaseTime;
   public long releaseStart;
   public float sustainLevel;
   public int decayDuration;
   public long sustainStart;
   public float startLevel;
   public float endLevel;

   // Ramps up to half level during the attack phase; once the sustain phase has started
   // (sustainStart >= 0), the level moves from (1 - sustainLevel) towards 1 over decayDuration.
   public final float levelAt(long time) {
      long attackStart = this.attackStart;
      if (time < attackStart) {
         return 0.0F;
      } else {
         long sustainStart = this.sustainStart;
         // A negative sustainStart means the sustain phase has not begun, so only the attack ramp
         // applies.
         if (sustainStart >= 0L && time >= sustainStart) {
            float sustainLevel = this.sustainLevel;
            // Example: sustainLevel 0.4, halfway through decayDuration gives 0.5 * 0.4 + 0.6 =
            // 0.8.
            return MathUtil.clamp((float)(time - sustainStart) / (float)this.decayDuration, 0.0F, 1.0F) * sustainLevel + (1.0F - sustainLevel);
         } else {
            // Example: attackTime 100, 50 after attackStart gives 0.5 * 0.5 = 0.25.
            float progress = MathUtil.clamp((float)(time - attackStart) / (float)this.attackTime, 0.0F, 1.0F);
            return progress * 0.5F;
         }
      }
   }
}
