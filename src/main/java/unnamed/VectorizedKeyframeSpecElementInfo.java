/*
 * Immutable pair of an animation vector and an easing for one keyframe, with value equality over
 * both. Its hash and text form also include an arc mode fixed at value 0 that is never stored, so
 * two instances can differ only by vector or easing.
 */
package unnamed;

public final class VectorizedKeyframeSpecElementInfo {
    public final AnimationVector vectorValue;
    public final Easing easing;

    public VectorizedKeyframeSpecElementInfo(AnimationVector animationVector, Easing easing) {
        this.vectorValue = animationVector;
        this.easing = easing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorizedKeyframeSpecElementInfo)) {
            return false;
        }
        VectorizedKeyframeSpecElementInfo vectorizedKeyframeSpecElementInfo = (VectorizedKeyframeSpecElementInfo) obj;
        if (BitmapIdentityChecker.matches(this.vectorValue, vectorizedKeyframeSpecElementInfo.vectorValue) && BitmapIdentityChecker.matches(this.easing, vectorizedKeyframeSpecElementInfo.easing)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode(0) is 0, so the arc-mode term adds nothing and the result is (vector *
        // 31 + easing) * 31.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
