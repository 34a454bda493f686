/*
 * One-argument function whose kindId picks among four behaviours that share a float and two
 * objects. The first draws a path over content with a horizontal shift and a 45-degree turn. The
 * others drive a scroll from an animated value capped at the float, place an item at an animated
 * or fixed x offset, and advance a fling animation by one frame. Kinds 2 and 3 have constructors
 * that set their id themselves, while the general constructor takes the id from the caller.
 */
package unnamed;

public final class TrackedValueFunction extends ArityLambda implements ActionsHolder {

    /**
     * 0 draws, 1 scrolls, 2 places, and any other value runs the fling step.
     */
    public final byte kindId;

    public final float threshold;

    public final Object first;

    public final Object second;

    @Override
    public final Object invoke(Object object) {
        byte kindId = this.kindId; float threshold = this.threshold; Object first = this.first; Object second = this.second; UnitResult result = UnitResult.INSTANCE;

        switch(kindId) {
            case 0: LayoutDrawScope drawScope = (LayoutDrawScope) object;
                    // Content is drawn first, so the path lands on top of it.
                    drawScope.drawContent();
                    androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) first;
                    androidx.compose.ui.graphics.Brush brush = (androidx.compose.ui.graphics.Brush) second;
                    DrawContext drawContext = drawScope.canvasScope.drawContext;
                    long size = drawContext.getSize();
                    // The canvas is saved before transforming, and the finally block restores it
                    // even if drawing throws, so the shift and rotation do not reach later
                    // drawing.
                    drawContext.getCanvas().save();
                    try {
                            DrawContext.Transform transform = (DrawContext.Transform) drawContext.transform;
                            transform.translate(threshold, 0.0F);
                            // Rotates 45 degrees about the origin after shifting right by
                            // threshold.
                            transform.rotate(45.0F, 0L);
                            DrawContentScope.drawPath(drawScope, path, brush, 46);
                    } finally {
                            ComposeUtils.restore(drawContext, size);
                    }
                    return result;
            case 1: AnimationRunScope s = (AnimationRunScope) object;
                    FloatHolder ls = (FloatHolder) first;

                    float f = 0.0F;
            float gg = threshold;

                   // The animated value is capped at threshold in the threshold's direction, and a
                   // zero threshold leaves f at 0; for example, threshold 100 and value 130 give f
                   // 100, and with ls.value 60 the scroll request is 40.
                   if (gg > 0.0F) {
                           f = ((Number) s.valueState.getValue()).floatValue();
                           if (f > gg) f = gg;
                   } else if (gg < 0.0F) {
                           f = ((Number) s.valueState.getValue()).floatValue();
                           if (f < gg) f = gg;
                   }

                   float f2 = f - ls.value;
            LayoutScope layoutScope = (LayoutScope) second;
                   // The animation stops when the layout consumed less than requested or the value
                   // had to be capped.
                   if ((f2 != layoutScope.scrollBy(f2)) || (f != ((Number) s.valueState.getValue()).floatValue())) {
			   s.cancelAnimation();
                   }
		 // ls.value advances by the requested delta, not the consumed amount.
		 ls.value += f2;
            return result;
case 2: PlacingScope placement = (PlacingScope) object;
            PlaceableItem placeable = (PlaceableItem) first;
            SlideNode clickable = (SlideNode) second;

            androidx.compose.animation.core.Animatable offsetAnimation = clickable.offsetAnimation;
            PlacingScope.place(placement, placeable,
                    offsetAnimation != null ? (int) ((Number) offsetAnimation.getValue()).floatValue() : (int) threshold, 0);
            return result;
	default: long frameTimeNanos = ((Number) object).longValue(); FlingAnimationState state = (FlingAnimationState) first;
		 long lastFrameTime = state.lastFrameTimeNanos;
		 // On the first frame the start time is taken from this frame, so elapsed time is 0.
		 if (lastFrameTime == Long.MIN_VALUE) {
                        state.lastFrameTimeNanos = frameTimeNanos;
                        lastFrameTime = frameTimeNanos;
		 }

                        float currentValue;
                        FloatVector typeConverter3 = new FloatVector(currentValue = state.value);
                        FloatVector lastTypeConverter = FlingAnimationState.targetVector;
                        long playTimeNanos;

                        // A zero scale sets play time to the spec's full duration, so the fling
                        // ends at once; otherwise elapsed nanos are divided by the scale, e.g.
                        // 16,000,000 over 2 gives 8,000,000.
                        if (threshold == 0.0F) {
                                playTimeNanos = state.spec.getDurationNanos(new FloatVector(currentValue), lastTypeConverter, state.velocity);
                        } else {
                                double dertaF = (frameTimeNanos - lastFrameTime) / threshold; if (Double.isNaN(dertaF)) {
                                                                                   // A NaN quotient, as from a NaN scale, goes to
                                                                                   // Guards.reject and the step returns null without
                                                                                   // updating state.
                                                                                   Guards.reject("Cannot round NaN value.");
                                                                                   return null;
                                                                                }
                                playTimeNanos = Math.round(dertaF);
                        }

                        // Value and velocity are both computed from the old velocity, so velocity
                        // is replaced only after the value has been read.
                        float newY = ((FloatVector) state.spec.getValueFromNanos(playTimeNanos, typeConverter3,
                                                   lastTypeConverter, state.velocity)).value;
                        state.velocity = (FloatVector) state.spec.getVelocityFromNanos(playTimeNanos, typeConverter3, lastTypeConverter, state.velocity);

                                  state.lastFrameTimeNanos = frameTimeNanos;
                                  float previousY = state.value;
                                  // The step callback then gets the previous value minus the new
                                  // one, e.g. a move from 50 to 42 reports 8.
                                  state.value = newY;

                                  ((ActionsHolder) second).invoke(previousY - newY); return result;
        }
    } public TrackedValueFunction(PlaceableItem placeable, SlideNode clickable, float width) {
             // Kind 2 stores the placeable and the animation node in first and second, with width
             // as the fallback offset.
             super(1); this.kindId = 2;
             this.first = placeable; this.second = clickable; this.threshold = width;
    }

    public TrackedValueFunction(float threshold, Object first, Object second, byte kindId) {
             super(1); this.kindId = kindId;
                       this.threshold = threshold;
             this.first = first; this.second = second;
    }

    /**
     * Kind 3 stores the fling state and the step callback, with the duration scale held in
     * threshold.
     */
    public TrackedValueFunction(FlingAnimationState state, float durationScale, ActionsHolder onStep) {
             super(1); this.kindId = 3;
                       this.first = state; this.threshold = durationScale; this.second = onStep;
    }
}
