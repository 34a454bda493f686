/*
 * Adapts the face pose engine interface to TinyPoseModel. initialize loads a model from the first
 * given file, and estimate turns the bitmap and detection into a PosePhoto and a TinyDetection
 * before asking the model for a pose. close releases the model. All three hold this object's lock,
 * so a model swap never overlaps inference, and estimate returns null before initialize or after
 * close.
 */
package me.didit.sdk.autodetection.tinydetect.pose;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox;
import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.TinyKeypoint;
import me.didit.sdk.core.ml.DetectorModel;
import me.didit.sdk.features.face.detection.FaceDetectionResult;
import me.didit.sdk.features.face.detection.FaceKeypoint;
import me.didit.sdk.features.face.detection.FacePose;
import me.didit.sdk.features.face.detection.FacePoseEngine;

import unnamed.BitmapRowReader;
import unnamed.CollectionOps;
import unnamed.EmptyLists;
import unnamed.ModelFiles;
import unnamed.Sizes;
import unnamed.Unit;

public final class TinyFacePoseEngine implements FacePoseEngine {
    public static final int $stable = 8;
    /**
     * Volatile, and only read or written while holding this object's lock, so that estimate never
     * uses a model that initialize or close has already closed.
     */
    private volatile TinyPoseModel poseModel;

    public static Unit readPixels(Bitmap bitmap, int x, int y, int size, int[] pixels) {
        return readPixelsInto(bitmap, x, y, size, pixels);
    }

    /**
     * Keypoints keep their order, since the region's rotation comes from the first two. The box is
     * copied as left, top, width and height.
     */
    private final TinyDetection toTinyDetection(FaceDetectionResult result) {
        Iterable<FaceKeypoint> keypoints = result.getKeypoints();
        ArrayList<TinyKeypoint> points = new ArrayList<>(Sizes.sizeOf(keypoints));
        for (FaceKeypoint keypoint : keypoints) {
            points.add(new TinyKeypoint(keypoint.getX(), keypoint.getY()));
        }
        TinyBoundingBox box = new TinyBoundingBox(result.getBoundingBox().left, result.getBoundingBox().top, result.getBoundingBox().width(), result.getBoundingBox().height());
        return new TinyDetection(EmptyLists.EMPTY, points, box);
    }

    @Override
    public synchronized void initialize(List<? extends File> list) {
        // The new model is built before the old one is closed, so if loading throws, the previous
        // model stays in use.
        TinyPoseModel model = new TinyPoseModel(ModelFiles.readBytes((File) CollectionOps.first(list)));
        TinyPoseModel previous = this.poseModel;
        if (previous != null) {
            previous.close();
        }
        this.poseModel = model;
    }

    @Override
    public synchronized void close() {
        TinyPoseModel model = this.poseModel;
        if (model != null) {
            model.close();
        }
        this.poseModel = null;
    }

    @Override
    public synchronized FacePose estimate(Bitmap bitmap, FaceDetectionResult detection) {
        TinyPoseModel model = this.poseModel;
        if (model == null) {
            return null;
        }
        return model.estimate(new PosePhoto(bitmap.getWidth(), bitmap.getHeight(), new BitmapRowReader(bitmap, (byte) 2)), toTinyDetection(detection));
    }

    @Override
    public DetectorModel getModel() {
        return FacePoseEngine.DefaultImpls.getModel(this);
    }

    // Reads a single row of the bitmap, starting at (x, y), into the pixel buffer.
    private static final Unit readPixelsInto(Bitmap bitmap, int x, int y, int size, int[] pixels) {
        // Fills pixels[0..size) with the packed ARGB colors of row y starting at column x, so
        // pixels needs at least size entries.
        bitmap.getPixels(pixels, 0, size, x, y, size, 1);
        return Unit.INSTANCE;
    }
}
