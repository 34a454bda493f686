/*
 * Decides frame by frame whether a detected face box sits steadily inside an on-screen oval long
 * enough to capture. process() filters implausible boxes, maps the box into view coordinates,
 * grades it into an instruction and closeness score, and checks movement against a stored anchor
 * box. It then feeds both results to a grace gate, whose action advances, pauses or resets the
 * frame counter and alignment timer. Capture fires once enough advancing frames and alignment time
 * accumulate, and the gate then stays stopped until reset(). Mutable state is touched only under
 * the instance lock of the synchronized public methods, while Companion holds the stateless
 * geometry.
 */
package me.didit.sdk.features.face.detection;

import me.didit.sdk.features.face.models.FaceInstruction;

public final class FaceGate {
    public static final Companion Companion = new Companion();

    /**
     * Portrait ovals take this share of the view width, landscape ovals this share of the view
     * height; see ovalRect().
     */
    private static final double OVAL_SIZE_SHARE = 0.67;

    /**
     * A portrait oval's height is its width divided by this; a landscape oval's width is its
     * height times the landscape ratio.
     */
    private static final double OVAL_ASPECT_PORTRAIT = 0.8;

    private static final double OVAL_ASPECT_LANDSCAPE = 0.75;

    /**
     * In portrait frames, boxes that start within this top share and are taller than the remaining
     * height are rejected.
     */
    private static final double ALLOWED_TOP_DEAD_SPACE_FRAME_RATIO = 0.2;

    /**
     * A box is rejected when both its width and its height exceed this share of the frame.
     */
    private static final double ALLOWED_IMAGE_DIMENSION_RATIO = 0.9;

    /**
     * Reference box for isNotMoving(); it is kept through frames with no face and through jitter
     * inside the anchor band.
     */
    private GateFace anchor;
    /**
     * Time, in totalAligned units, that alignment counts from; each grace pause shifts it forward
     * so that paused time is not counted.
     */
    private Double alignmentStartMs;
    /**
     * Value of totalAligned when the current grace pause began; null outside a pause.
     */
    private Double gracePauseStartMs;
    private final CaptureGraceGate graceGate = new CaptureGraceGate(GRACE_FRAMES);
    /**
     * Advancing frames in the current run; once above zero, the relaxed holding thresholds apply.
     */
    private int counter;

    /**
     * Streaks of consecutive HOLD_ON, MOVE_CLOSER and FACE_CAMERA feedback, reported in
     * FaceGateState; only the matching streak grows and the other two reset.
     */
    private int consecutiveAlignments = 0;
    private int consecutiveMoveCloser = 0;
    private int consecutiveFaceNotFrontal = 0;
    /**
     * Set when capture fires or stop() is called; process() then returns null until reset().
     */
    private boolean stopped = false;

    /**
     * totalAligned is read as the current time in ms for the alignment timer.
     */
    public final synchronized FaceGateResult process(GateFace gateFace, GateGeometry gateGeometry, double totalAligned) {
        if (stopped) {
            return null;
        }

        // A null face, or one failing the plausibility checks, is handled as no face: PLACE_HEAD
        // with a closeness of 0, and not still.
        GateFace candidate = gateFace != null && Companion.isValidDetection(gateFace, gateGeometry.getFrameWidth(), gateGeometry.getFrameHeight())
            ? gateFace
            : null;

        // Once frames are being counted, the relaxed holding thresholds apply.
        boolean converged = counter > 0;
        // Both feedback() and isNotMoving() update state (the streaks and the anchor) before the
        // grace gate sees the frame.
        GateFeedback feedback = feedback(candidate, converged, gateGeometry);
        FaceInstruction instruction = feedback.getInstruction();
        double instructionHold = feedback.getClosenessScore();
        boolean notMoving = isNotMoving(candidate, converged, gateGeometry);

        // Only HOLD_ON scores 1.0, so the gate sees a good frame only when the face is snug,
        // frontal and still.
        GateAction action = graceGate.next(feedback.getClosenessScore() >= 1.0 && notMoving, converged);

        // During grace the user is told to hold on whatever the raw feedback says, and the pause
        // start is recorded only once.
        if (action == GateAction.GRACE) {
            instruction = FaceInstruction.HOLD_ON;
            instructionHold = 1.0;
            if (gracePauseStartMs == null) {
                gracePauseStartMs = totalAligned;
            }
        } else if (action == GateAction.ADVANCE) {
            counter++;
            // Example: with a start of 1000, a pause beginning at 1500 and advancing again at
            // 1800, the start becomes 1000 + 300 = 1300, so 500 ms of alignment remain counted.
            alignmentStartMs = (alignmentStartMs != null ? alignmentStartMs : totalAligned) + (gracePauseStartMs != null ? totalAligned - gracePauseStartMs : 0);
            gracePauseStartMs = null;
        } else {
            consecutiveAlignments = 0;
            consecutiveMoveCloser = 0;
            consecutiveFaceNotFrontal = 0;
            alignmentStartMs = null;
            gracePauseStartMs = null;
            counter = 0;
        }

        // A start of exactly 0.0 is treated like no start, giving 0.
        double alignmentMs = alignmentStartMs != null && alignmentStartMs != 0.0 ? totalAligned - alignmentStartMs : 0.0;

        // counter must exceed REQUIRED_FRAMES, which means at least 36 advancing frames, and 1200
        // ms of alignment must have passed; whichever is reached later triggers capture.
        boolean shouldCapture = action == GateAction.ADVANCE && counter > REQUIRED_FRAMES && alignmentMs >= MIN_ALIGNMENT_DURATION_MS;
        if (shouldCapture) {
            stopped = true;
        }

        // The top-level instruction and hold reflect the grace override, while FaceGateState
        // carries the raw feedback.
        return new FaceGateResult(
            instruction,
            instructionHold,
            shouldCapture,
            new FaceGateState(
                feedback.getInstruction(),
                feedback.getClosenessScore(),
                notMoving,
                action,
                counter,
                alignmentStartMs,
                gracePauseStartMs,
                alignmentMs,
                consecutiveAlignments,
                consecutiveMoveCloser,
                consecutiveFaceNotFrontal
            ));

    }

    /**
     * Without an oval the streaks are left untouched; otherwise each result grows one streak or
     * clears all three.
     */
    private GateFeedback feedback(GateFace candidate, boolean isPaused, GateGeometry geometry) {
        GateRect oval = geometry.getOval();
        if (oval == null) {
            // No oval to measure against yet.
            return new GateFeedback(FaceInstruction.PLACE_HEAD, 0.0);
        }
        GateFeedback feedback = Companion.feedback(candidate, isPaused, geometry, oval);
        switch (feedback.getInstruction()) {
            case HOLD_ON:
                consecutiveAlignments++;
                consecutiveMoveCloser = 0;
                consecutiveFaceNotFrontal = 0;
                break;
            case MOVE_CLOSER:
                consecutiveAlignments = 0;
                consecutiveMoveCloser++;
                consecutiveFaceNotFrontal = 0;
                break;
            case FACE_CAMERA:
                consecutiveAlignments = 0;
                consecutiveMoveCloser = 0;
                consecutiveFaceNotFrontal++;
                break;
            default:
                consecutiveAlignments = 0;
                consecutiveMoveCloser = 0;
                consecutiveFaceNotFrontal = 0;
                break;
        }
        return feedback;
    }

    public final synchronized void reset() {
        stopped = false;
        counter = 0;
        consecutiveAlignments = 0;
        consecutiveMoveCloser = 0;
        consecutiveFaceNotFrontal = 0;
        alignmentStartMs = null;
        gracePauseStartMs = null;
        graceGate.reset();
        anchor = null;
    }

    /**
     * Takes the largest of the origin shift and the size change, each as a fraction of the frame.
     * Example: a 20 px shift in a 1000 px frame is 0.02, which is outside the 0.015 anchor band
     * but under 0.025, so the face counts as still and the anchor moves to this box. A first face,
     * with no anchor yet, counts as moving.
     */
    private boolean isNotMoving(GateFace candidate, boolean isPaused, GateGeometry geometry) {
        GateFace previous = anchor;
        boolean isStopped = false;
        if (previous != null && candidate != null) {
            double movementX = Math.abs(previous.getOriginX() - candidate.getOriginX()) / geometry.getFrameWidth();
            double movementY = Math.abs(previous.getOriginY() - candidate.getOriginY()) / geometry.getFrameHeight();
            double sizeChangeW = Math.abs(previous.getWidth() - candidate.getWidth()) / geometry.getFrameWidth();
            double sizeChangeH = Math.abs(previous.getHeight() - candidate.getHeight()) / geometry.getFrameHeight();

            double maxMovement = Math.max(Math.max(movementX, movementY), Math.max(sizeChangeW, sizeChangeH));

            // While counting, up to 3.5% change is tolerated instead of 2.5%.
            double effectiveVisualThreshold = isPaused ? HOLDING_ALLOWED_DIFF_FOR_NOT_MOVING : ALLOWED_DIFF_FOR_NOT_MOVING;

            if (maxMovement < ANCHOR_DIFF) {
                // Within the anchor band the anchor is left in place, so slow drift
                // keeps being measured against it.
                return true;
            } else if (maxMovement < effectiveVisualThreshold) {
                isStopped = true;
            } else {
                isStopped = false;
            }
        }
        // With no face the result is moving, and the anchor stays for when a face returns.
        if (candidate == null) return false;
        anchor = candidate;
        return isStopped;
    }

    public final synchronized void stop() {
        stopped = true;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Maps the frame-space box into view space with the same aspect-fill as renderedVideo(),
         * then checks in order: one-sided overflow, too large, too small or low score, snug fit
         * (then frontal pose), centre inside the oval, and otherwise a direction. Closeness is 1.0
         * for HOLD_ON, 0.85 for MOVE_CLOSER, 0.5 for FACE_CAMERA and 0.0 for the rest.
         */
        public final GateFeedback feedback(GateFace candidate, boolean isPaused, GateGeometry geometry, GateRect oval) {
            if (candidate == null)
                return new GateFeedback(FaceInstruction.PLACE_HEAD, 0.0);
            RenderedVideo renderedVideo = renderedVideo(geometry.getViewWidth(), geometry.getViewHeight(), geometry.getFrameWidth(), geometry.getFrameHeight());

            double normalizedX = candidate.getOriginX() / geometry.getFrameWidth();
            double scaledX = renderedVideo.getRenderWidth() * normalizedX;
            double imageMinX = renderedVideo.getXOffset() + scaledX;

            double normalizedY = candidate.getOriginY() / geometry.getFrameHeight();
            double scaledY = renderedVideo.getRenderHeight() * normalizedY;
            double imageMinY = renderedVideo.getYOffset() + scaledY;

            double normalizedW = candidate.getWidth() / geometry.getFrameWidth();
            double scaledW = renderedVideo.getRenderWidth() * normalizedW;
            double imageWidth = scaledW;

            double normalizedH = candidate.getHeight() / geometry.getFrameHeight();
            double scaledH = renderedVideo.getRenderHeight() * normalizedH;
            double imageHeight = scaledH;

            // While holding (capture underway) the margins, size limits and score
            // floor are relaxed; the centering check is not.
            double offsetScale = isPaused ? HOLDING_MARGIN_RELAX : 1.0;
            // Margins are 20% of the oval width and 25% of the oval height, rising to 26% and
            // 32.5% while holding.
            double horizontalMarginPercent = 20 * offsetScale;
            double verticalMarginPercent = 25 * offsetScale;
            double sizeFactor = isPaused ? HOLDING_MAX_SIZE_RELAX : 1.0;
            double minSizeFactor = isPaused ? HOLDING_MIN_SIZE_RELAX : 1.0;

            // A face is too small below 42% of the oval area (33.6% while holding), and too large
            // past 1.3x the oval width or 1.2x its height (1.43x and 1.32x while holding).
            boolean hasTooSmallFace = imageWidth * imageHeight < (oval.getWidth() * oval.getHeight()) * 0.42 * minSizeFactor;
            boolean hasTooLargeFace = imageWidth > oval.getWidth() * 1.3 * sizeFactor || imageHeight > oval.getHeight() * 1.2 * sizeFactor;

            double startX = imageMinX;
            // Gaps from each box edge to the same edge of the oval's bounding box; a gap is
            // negative when the box crosses that edge.
            double spaceToLeft = startX - oval.getLeft();
            double spaceToRight = oval.getLeft() + oval.getWidth() - (startX + imageWidth);
            double spaceToTop = imageMinY - oval.getTop();
            double spaceToBottom = oval.getTop() + oval.getHeight() - (imageMinY + imageHeight);

            double ovalCenterX = oval.getLeft() + oval.getWidth() / 2;
            double ovalCenterY = oval.getTop() + oval.getHeight() / 2;
            double faceCenterX = imageMinX + imageWidth / 2;
            double faceCenterY = imageMinY + imageHeight / 2;
            // Box centre in oval-radius units; the centre is inside the ellipse when the sum of
            // squares is at most 1.
            double nx = (faceCenterX - ovalCenterX) / (oval.getWidth() / 2);
            double ny = (faceCenterY - ovalCenterY) / (oval.getHeight() / 2);
            boolean isKeypointInsideOval = nx * nx + ny * ny <= 1.0;

            // Allowed distance between the face box and the oval edge, per axis.
            double allowedLeft = oval.getWidth() * horizontalMarginPercent / 100.0;
            double allowedRight = oval.getWidth() * horizontalMarginPercent / 100.0;
            double allowedTop = oval.getHeight() * verticalMarginPercent / 100.0;
            double allowedBottom = oval.getHeight() * verticalMarginPercent / 100.0;

            // How far each box edge reaches past the oval's bounding box, or zero when it stays
            // inside.
            double leftOverflow = Math.max(oval.getLeft() - startX, 0.0);
            double rightOverflow = Math.max(startX + imageWidth - (oval.getLeft() + oval.getWidth()), 0.0);
            double topOverflow = Math.max(oval.getTop() - imageMinY, 0.0);
            double bottomOverflow = Math.max(imageMinY + imageHeight - (oval.getTop() + oval.getHeight()), 0.0);

            // Every gap must be within its allowance; a negative gap, where the box is past the
            // edge, also passes.
            boolean isFaceCloseToOval =
                spaceToLeft <= allowedLeft &&
                    spaceToRight <= allowedRight &&
                    spaceToTop <= allowedTop &&
                    spaceToBottom <= allowedBottom;

            // Overflow counts only when one side exceeds its allowance and the opposite side does
            // not, so the box is shifted rather than just large; a box overflowing both sides
            // falls through to the size checks.
            boolean isOverflowing =
                (leftOverflow > allowedLeft && rightOverflow <= allowedRight) ||
                    (rightOverflow > allowedRight && leftOverflow <= allowedLeft) ||
                    (topOverflow > allowedTop && bottomOverflow <= allowedBottom) ||
                    (bottomOverflow > allowedBottom && topOverflow <= allowedTop);

            if (isOverflowing) {
                return new GateFeedback(resolveInstruction(faceCenterX, ovalCenterX, faceCenterY, ovalCenterY, allowedLeft, allowedTop), 0.0);
            }

            if (hasTooLargeFace) {
                return new GateFeedback(FaceInstruction.MOVE_AWAY, 0.0);
            }

            // The score floor is 0.8, or 0.75 while holding, and a score equal to the floor also
            // fails.
            double minKeypointScore = THRESHOLD_SCORE - (isPaused ? HOLDING_SCORE_RELAX : 0.0);
            if (hasTooSmallFace || candidate.getScore() <= minKeypointScore) {
                return new GateFeedback(FaceInstruction.MOVE_CLOSER, 0.85);
            }

            if (isFaceCloseToOval) {
                boolean isFrontal =
                    FacePoseKt.isFacePoseFrontal(
                        candidate.getKeypoints(),
                        geometry.getFrameWidth(),
                        geometry.getFrameHeight()
                    );
                return !isFrontal ? new GateFeedback(FaceInstruction.FACE_CAMERA, 0.5) : new GateFeedback(FaceInstruction.HOLD_ON, 1.0);
            }

            // Here the centre is inside the oval but the box does not fill the margins.
            if (isKeypointInsideOval) {
                return new GateFeedback(FaceInstruction.MOVE_CLOSER, 0.85);
            }

            return new GateFeedback(resolveInstruction(faceCenterX, ovalCenterX, faceCenterY, ovalCenterY, allowedLeft, allowedTop), 0.0);
        }

        /**
         * Rejects boxes that nearly fill the frame, boxes taller than wide, and, in portrait
         * frames, boxes that start in the top 20% and are taller than the remaining 80%. Example:
         * in a 480x640 frame the dead space is 128, so a box at y 100 with a height of 520, which
         * is over 512, is rejected.
         */
        public static boolean isValidDetection(GateFace candidate, double frameWidth, double frameHeight) {
            if (candidate.getHeight() > frameHeight * ALLOWED_IMAGE_DIMENSION_RATIO && candidate.getWidth() > frameWidth * ALLOWED_IMAGE_DIMENSION_RATIO) {
                return false;
            }

            if (candidate.getHeight() > candidate.getWidth()) {
                return false;
            }

            double allowedDeadSpace = frameHeight * ALLOWED_TOP_DEAD_SPACE_FRAME_RATIO;

            if (candidate.getOriginY() < allowedDeadSpace && candidate.getHeight() > frameHeight - allowedDeadSpace && frameHeight > frameWidth) {
                return false;
            }

            return true;
        }

        /**
         * Falls back to PLACE_HEAD when neither axis is off by more than its tolerance.
         */
        public static FaceInstruction resolveInstruction(double targetCenterX, double anchorCenterX, double targetCenterY, double anchorCenterY, double tolerableBoundsX, double tolerableBoundsY) {
            FaceInstruction instruction = FaceGate.Companion.dominantOffsetDirection(targetCenterX - anchorCenterX, targetCenterY - anchorCenterY, tolerableBoundsX, tolerableBoundsY);

            return instruction != null ? instruction : FaceInstruction.PLACE_HEAD;
        }

        /**
         * Subtracts each tolerance from the absolute offset and picks the axis with the larger
         * excess, with ties going to the horizontal axis. Example: x off by 150 and y off by 120,
         * each with a tolerance of 100, gives 50 against 20, so MOVE_TO_RIGHT for a positive x.
         */
        private FaceInstruction dominantOffsetDirection(double xDifference, double yDifference, double acceptableThresholdX, double acceptableThresholdY) {
            double horizontalOffset = Math.max(Math.abs(xDifference) - acceptableThresholdX, 0.0);
            double verticalOffset = Math.max(Math.abs(yDifference) - acceptableThresholdY, 0.0);

            if (horizontalOffset == 0.0 && verticalOffset == 0.0) {
                return null;
            }

            if (horizontalOffset >= verticalOffset) {
                return xDifference > 0.0 ? FaceInstruction.MOVE_TO_RIGHT : FaceInstruction.MOVE_TO_LEFT;
            }
            return yDifference > 0.0 ? FaceInstruction.MOVE_TO_TOP : FaceInstruction.MOVE_TO_BOTTOM;
        }

        /**
         * Returns null for a zero-size view. Example: a 1080x1920 view gives a width of 723.6, a
         * height of 904.5, a left of 178.2 and a top of 507.75 minus extraYOffset.
         */
        public final GateRect ovalRect(double viewWidth, double viewHeight, double extraYOffset) {
            double width;
            double height;
            if (viewWidth == 0.0 || viewHeight == 0.0) return null;

            if (viewHeight > viewWidth) {
                width = viewWidth * OVAL_SIZE_SHARE;
                height = width / OVAL_ASPECT_PORTRAIT;
            } else {
                height = viewHeight * OVAL_SIZE_SHARE;
                width = height * OVAL_ASPECT_LANDSCAPE;
            }

            GateRect rect = new GateRect(
                (viewWidth - width) / 2,
                (viewHeight - height) / 2 - extraYOffset,
                width,
                height
            );
            return rect;
        }

        /**
         * Zero and NaN count as false; negative values count as true.
         */
        private boolean jsTruthy(double value) {
            return value != 0.0 && !Double.isNaN(value);
        }

        /**
         * Scales the frame by the larger ratio so that it covers the view, centres it, and returns
         * the scaled size with negative offsets for the cropped overflow. Example: a 480x640 frame
         * in a 1080x1920 view scales by 3 to 1440x1920, with offsets of -180 and 0. Any zero or
         * NaN input yields the view size with zero offsets.
         */
        public final RenderedVideo renderedVideo(double viewW, double viewH, double frameW, double frameH) {
            if (!jsTruthy(frameW) || !jsTruthy(frameH) || !jsTruthy(viewW) || !jsTruthy(viewH)) {

                return new RenderedVideo(viewW, viewH, 0.0, 0.0);
            }

            double viewScale = Math.max(viewW / frameW, viewH / frameH);

            double scaledW = frameW * viewScale;
            double scaledH = frameH * viewScale;

            double xOffset = (scaledW - viewW) / 2;
            double yOffset = (scaledH - viewH) / 2;

            return new RenderedVideo(scaledW, scaledH, -xOffset, -yOffset);
        }
    }

    public static final int REQUIRED_FRAMES = 35;

    public static final double MIN_ALIGNMENT_DURATION_MS = 1200.0;

    private static final double ALLOWED_DIFF_FOR_NOT_MOVING = 0.025;

    private static final double HOLDING_ALLOWED_DIFF_FOR_NOT_MOVING = 0.035;

    /**
     * Below this change the anchor is not replaced.
     */
    private static final double ANCHOR_DIFF = 0.015;

    private static final double HOLDING_SCORE_RELAX = 0.05;

    private static final double HOLDING_MIN_SIZE_RELAX = 0.8;

    private static final double HOLDING_MAX_SIZE_RELAX = 1.1;

    private static final double HOLDING_MARGIN_RELAX = 1.3;

    public static final int GRACE_FRAMES = 6;

    public static final double THRESHOLD_SCORE = 0.8;

}
