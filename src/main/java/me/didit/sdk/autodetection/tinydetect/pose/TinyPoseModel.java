/*
 * Owns a native pose engine loaded with the model bytes, plus the landmark geometry read from the
 * same bytes. The constructor loads both. Each estimate call crops and resamples one face region,
 * passes it with the crop's mapping to the engine, runs inference and fits a pose to the
 * landmarks. estimate and close share this object's lock.
 */
package me.didit.sdk.autodetection.tinydetect.pose;

import java.io.Closeable;

import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.jni.TinyPoseEngine;
import me.didit.sdk.features.face.detection.FacePose;

import unnamed.Preconditions;

public final class TinyPoseModel implements Closeable {
    public static final int $stable = 8;
    private final TinyPoseEngine engine;
    private final PoseGeometry geometry;

    private final PoseGeometry load(byte[] bytes) {
        int buffer = this.engine.weightsBuffer(bytes.length);
        // A zero handle means the native buffer could not be allocated. A nonzero load result
        // means success.
        if (buffer == 0) {
            Preconditions.fail("not enough memory for the pose model");
            return null;
        }
        this.engine.writeBytes(buffer, bytes);
        if (this.engine.load(buffer, bytes.length) != 0) {
            return FacePoseModelKt.readGeometry(bytes);
        }
        Preconditions.fail("invalid pose model");
        return null;
    }

    public TinyPoseModel(byte[] bytes) {
        this.engine = new TinyPoseEngine();
        try {
            this.geometry = load(bytes);
        } catch (Throwable th) {
            // Releases the native engine when loading throws, since the caller never receives an
            // instance to close.
            this.engine.close();
            throw th;
        }
    }

    @Override
    public synchronized void close() {
        this.engine.close();
    }

    public final synchronized FacePose estimate(PosePhoto posePhoto, TinyDetection detection) {
        FaceRegion region = FacePoseModelKt.faceRegion(detection, posePhoto.getWidth(), posePhoto.getHeight());
        if (region == null) {
            return null;
        }
        RegionBounds bounds = FacePoseModelKt.regionBounds(region, posePhoto.getWidth(), posePhoto.getHeight());
        if (bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
            return null;
        }
        double side = region.getWidth() * ((double) posePhoto.getWidth());
        // Downscales so the region side is at most 512 pixels and never upscales. For example, a
        // 1024-pixel side gives 0.5, and 1030x1030 bounds become 515x515.
        double scale = Math.min(1.0d, 512.0d / side);
        int outWidth = (int) Math.max(1L, Math.round(((double) bounds.getWidth()) * scale));
        int outHeight = (int) Math.max(1L, Math.round(((double) bounds.getHeight()) * scale));
        byte[] rgba = FacePoseModelKt.regionPixels(posePhoto, bounds, outWidth, outHeight);
        int buffer = this.engine.regionBuffer(outWidth, outHeight);
        if (buffer == 0) {
            return null;
        }
        this.engine.writeBytes(buffer, rgba);
        // Passes the region in normalized units, plus the image size and crop origin scaled by the
        // resampling factor, so the engine can map crop pixels back to the full image.
        this.engine.setRoi(region.getCx(), region.getCy(), region.getWidth(), region.getHeight(), region.getRotation(), ((double) posePhoto.getWidth()) * (((double) outWidth) / ((double) bounds.getWidth())), ((double) posePhoto.getHeight()) * (((double) outHeight) / ((double) bounds.getHeight())), ((double) bounds.getX0()) * (((double) outWidth) / ((double) bounds.getWidth())), ((double) bounds.getY0()) * (((double) outHeight) / ((double) bounds.getHeight())));
        if (this.engine.prep() == 0) {
            return null;
        }
        TinyPoseEngine tinyPoseEngine = this.engine;
        FacePose basePose = FacePoseFitKt.poseFromLandmarks(tinyPoseEngine.readFloats(tinyPoseEngine.infer(), this.engine.outputCount()), region, posePhoto.getWidth(), posePhoto.getHeight(), this.geometry);
        // Yaw is kept and roll changes sign. Pitch changes sign and drops by 3.29, so a fitted
        // pitch of 10 comes out as -13.29.
        return new FacePose(basePose.getYaw(), (-basePose.getPitch()) - 3.29d, -basePose.getRoll());
    }
}
