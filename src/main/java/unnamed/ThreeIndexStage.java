/*
 * Shared stage built with 3, 0 and 2 for its base; process writes input elements 0, 1 and 2 to the
 * output in that order.
 */
package unnamed;

public final class ThreeIndexStage extends StageBase {
  public static final ThreeIndexStage INSTANCE = new ThreeIndexStage(3, 0, 2);

  public ThreeIndexStage(int first, int second, int third) {
    super(first, second, third);
  }

  @Override
  public final void process(StageInput input, StageOutput output, StageField field,
      StageMessage message, TagBuffer tagBuffer) {
    output.write(input.get(0), input.get(1), input.get(2));
  }
}
