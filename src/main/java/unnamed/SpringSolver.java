package unnamed;

/**
 * The spring solver that analytically calculates the spring position and velocity.
 */
public final class SpringSolver {

  /** The natural frequency of the spring. */
  public double naturalFrequency;

  /** The equilibrium position of a spring. */
  public float finalPosition;

  /** The damping ratio of the spring force. */
  public float dampingRatio;

  /**
   * The part of the damped frequency of a subcritically damped spring used in calculating position
   * and velocity.
   */
  public double dampedFrequency;

  /**
   * The root used in calculating position and velocity of an over-damped spring motion.
   */
  public double root1;

  /**
   * The root used in calculating position and velocity of an over-damped spring motion.
   */
  public double root2;

  public boolean initialized = false;

  /**
   * Calculates the position and velocity after the given time.
   *
   * @param pos initial position.
   * @param vel initial velocity.
   * @param deltaT time elapsed in milliseconds
   * @return the raw float bits of the position in the high 32 bits and of the velocity in the low
   *     32 bits, or 0 if the final position has not been set
   */
  public final long getPositionAndVelocity(float pos, float vel, long deltaT) {
    if (!initialized) {
      if (finalPosition == Float.MAX_VALUE) {
        Preconditions.reportError(
                "Error: Final position of the spring must be set before the animation starts");
        return 0L;
      }
      if (dampingRatio > 1) { // over damped
        double dampedAngularFrequency =
            naturalFrequency * Math.sqrt((double) dampingRatio * dampingRatio - 1);
        root1 = -dampingRatio * naturalFrequency + dampedAngularFrequency;
        root2 = -dampingRatio * naturalFrequency - dampedAngularFrequency;
      } else if (dampingRatio >= 0 && dampingRatio < 1) { // under damped
        dampedFrequency = naturalFrequency * Math.sqrt(1 - (double) dampingRatio * dampingRatio);
      }
      initialized = true;
    }

    // Convert deltaT to seconds
    double t = deltaT / 1000d;

    double currentPosition = pos - finalPosition;
    double newPosition;
    double newVelocity;
    if (dampingRatio > 1) { // Over damping
      double coeffA = (vel - root2 * currentPosition) / (root1 - root2);
      double coeffB = currentPosition - coeffA;
      double powerE1 = Math.exp(root1 * t);
      double powerE2 = Math.exp(root2 * t);
      newPosition = coeffA * powerE1 + coeffB * powerE2;
      newVelocity = coeffA * root1 * powerE1 + coeffB * root2 * powerE2;
    } else if (dampingRatio == 1) { // Critically damping
      double coeffA = currentPosition;
      double coeffB = vel + naturalFrequency * coeffA;
      double powerE = Math.exp(-naturalFrequency * t);
      newPosition = (coeffA + coeffB * t) * powerE;
      newVelocity = powerE * coeffB + newPosition * -naturalFrequency;
    } else { // underdamping
      double dampedPosition = currentPosition;
      double tmpCalc =
          (vel + dampingRatio * naturalFrequency * dampedPosition) * (1.0 / dampedFrequency);
      double powerE = Math.exp(-dampingRatio * naturalFrequency * t);
      double cosCoeff = dampedPosition;
      double sinCoeff = tmpCalc;

      newPosition = powerE * (cosCoeff * Math.cos(dampedFrequency * t)
          + sinCoeff * Math.sin(dampedFrequency * t));

      newVelocity = -newPosition * naturalFrequency * dampingRatio
          + powerE * (-dampedFrequency * cosCoeff * Math.sin(dampedFrequency * t)
          + dampedFrequency * sinCoeff * Math.cos(dampedFrequency * t));
    }
    newPosition += finalPosition;

    long temp = 0xffffffffL & ((long) Float.floatToRawIntBits((float) newVelocity));
    temp |= ((long) Float.floatToRawIntBits((float) newPosition)) << 32;
    return temp;
  }

}
