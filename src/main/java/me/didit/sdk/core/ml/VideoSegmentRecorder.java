/*
 * Encodes caller-supplied bitmaps as H.264 into a chain of MP4 segment files, optionally muxing
 * AAC microphone audio captured on a background thread. The video encoder and surface are built
 * lazily on the first frame from its size, and rebuilt each time a segment's frame-count-based
 * timer passes two seconds; each finished non-empty file joins a bounded queue. encoderLock
 * serializes frame processing, stop and cleanup, while muxerLock guards the muxer and track
 * indices shared with the audio thread. Call start, then processFrame repeatedly, then stop to get
 * the newest segments (or cleanup to delete them all).
 */
package me.didit.sdk.core.ml;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.core.utils.SessionCaptureFiles;

import unnamed.AudioLoopTask;
import unnamed.CapabilityChecker;
import unnamed.CollectionUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.EmptyLists;
import unnamed.ErrorCode;
import unnamed.HashCombiner;
import unnamed.Initializer;
import unnamed.Lazy;
import unnamed.ActionsHolder;
import unnamed.StartErrorTask;
import unnamed.SynchronizedLazy;

/**
 * Captures video frames into short rolling H.264 segments.
 *
 * Only the newest [SEGMENTS_TO_UPLOAD] finalized segments are returned for upload,
 * as 2-second MP4 chunks.
 */
public final class VideoSegmentRecorder {
    private final boolean audioEnabled;
    private final VideoSegmentProfile profile;
    /**
     * Read once at construction, so every segment goes to the capture session current at that
     * moment; if it is null, each segment start fails.
     */
    private final SessionCaptureFiles captureFiles = SessionCaptureFiles.Companion.getCurrent();

    private static final long SEGMENT_DURATION_MS = 2000;
    /**
     * Finished segments kept on disk while recording; pruneOldSegments deletes the oldest beyond
     * this count.
     */
    private static final int MAX_SEGMENTS_TO_KEEP = 10;
    /**
     * How many newest segments stop returns; all older ones are deleted there.
     */
    public static final int SEGMENTS_TO_UPLOAD = 2;
    public static final String VIDEO_MIME_TYPE = "video/avc";
    private static final int VIDEO_BITRATE = 2_000_000;
    private static final int VIDEO_FRAME_RATE = 15;
    private static final int VIDEO_I_FRAME_INTERVAL = 1;
    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    private static final int AUDIO_SAMPLE_RATE = 44100;
    private static final int AUDIO_CHANNEL_COUNT = 1;
    private static final int AUDIO_BITRATE = 128_000;

    public static final Companion Companion = new Companion(null);

    /**
     * Guards the public lifecycle: processFrame ignores frames unless set, and stop uses getAndSet
     * so only one caller finalizes.
     */
    private final AtomicBoolean isActive = new AtomicBoolean(false);
    /**
     * Finished segment files, oldest first; written under encoderLock but also read by stop and
     * cleanup.
     */
    private final ConcurrentLinkedQueue<File> allSegments = new ConcurrentLinkedQueue<>();

    private MediaCodec encoder;
    private MediaMuxer muxer;
    private Surface inputSurface;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private boolean isEncoderConfigured = false;

    /**
     * Video track in the current muxer, or -1 until the encoder reports its output format; reset
     * by closeMuxer for every new segment.
     */
    private int trackIndex = -1;
    private boolean isMuxerStarted = false;
    /**
     * encoderLock serializes whole frames against stop and cleanup; muxerLock is narrower and also
     * taken by the audio thread when it adds a track or writes samples.
     */
    private final Object encoderLock = new Object();
    private final Object muxerLock = new Object();

    private File currentSegmentFile;

    /**
     * Synthetic start time of the current segment, frameCount * 66666 when it began, not a
     * wall-clock value.
     */
    private long segmentStartTimeUs = 0;
    /**
     * Frames successfully drawn since start; drives segment rotation only.
     */
    private long frameCount = 0;
    /**
     * First frame's size, reused by every later rotation, so later bitmaps of another size are
     * scaled into the encoder size chosen for the first one.
     */
    private int sourceWidth = 0;
    private int sourceHeight = 0;

    /**
     * Once set, processFrame drops every frame until start resets it.
     */
    private boolean startFailed = false;
    private ActionsHolder onStartError;

    private AudioRecord audioRecord;
    private MediaCodec audioEncoder;
    private Thread audioThread;
    /**
     * Set to ask audioLoop to finish; checked once per read.
     */
    private final AtomicBoolean audioStop = new AtomicBoolean(false);
    private int audioTrackIndex = -1;
    /**
     * While true, a segment's muxer waits for an audio track before starting, so audio must
     * deliver its format before any video is written.
     */
    private volatile boolean audioActive = false;
    /**
     * Latest AAC output format, kept so each new segment can add its audio track up front instead
     * of waiting for another format change.
     */
    private MediaFormat audioFormat;

    /**
     * Main-thread Handler built on first use by getMainHandler, used only to post start-error
     * callbacks.
     */
    private final Lazy mainHandlerDelegate = new SynchronizedLazy(new Initializer((byte) 2));

    /**
     * Mask 3 takes both defaults: audio off and VideoSegmentProfile.Companion.getDEFAULT().
     */
    public VideoSegmentRecorder() {
        this(false, null, 3, null);
    }

    public VideoSegmentRecorder(boolean audioEnabled, VideoSegmentProfile profile) {
        this.audioEnabled = audioEnabled;
        this.profile = profile;
    }

    public VideoSegmentRecorder(boolean audioEnabled, VideoSegmentProfile profile, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Bit 1 replaces audioEnabled with false and bit 2 replaces profile with the default
        // profile; a mask of 0 keeps both arguments.
        this((defaultsMask & 1) != 0 ? false : audioEnabled,
                (defaultsMask & 2) != 0 ? VideoSegmentProfile.Companion.getDEFAULT() : profile);
    }

    /**
     * Public static bridge to createMainHandler, for code that cannot reach the private method.
     */
    public static Handler newMainHandler() {
        return createMainHandler();
    }

    /**
     * Calls actionsHolder.invoke(throwable) on the caller's thread; onSegmentStartFailure posts
     * StartErrorTask to the main handler.
     */
    public static void deliverStartError(ActionsHolder actionsHolder, Throwable throwable) {
        invokeStartError(actionsHolder, throwable);
    }

    /**
     * Runs audioLoop on the calling thread and blocks until audioStop is set or the loop throws.
     */
    public static void startAudioLoop(VideoSegmentRecorder recorder, AudioRecord record, MediaCodec codec,
            int bufferSize) {
        runAudioLoop(recorder, record, codec, bufferSize);
    }

    /**
     * Returns false for null capabilities instead of throwing.
     */
    public static boolean isSizeSupported(MediaCodecInfo.VideoCapabilities capabilities, int width, int height) {
        return checkSizeSupported(capabilities, width, height);
    }

    public final ActionsHolder getOnStartError() {
        return onStartError;
    }

    public final void setOnStartError(ActionsHolder actionsHolder) {
        this.onStartError = actionsHolder;
    }

    /**
     * Does nothing while already active; otherwise resets per-recording state and starts audio,
     * leaving the video encoder to the first processFrame call.
     */
    public final void start() {
        if (isActive.get()) return;
        // Segments from a previous run are dropped from the queue here but not deleted; stop or
        // cleanup already handled them.
        allSegments.clear();
        frameCount = 0;
        startFailed = false;
        audioFormat = null;
        audioTrackIndex = -1;
        audioActive = false;
        audioStop.set(false);
        // If audio setup fails, startAudioCapture leaves audioActive false and recording continues
        // video-only.
        if (audioEnabled) {
            startAudioCapture();
        }
        isActive.set(true);
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[VideoSegmentRecorder] Started segmented recording");
        }
    }

    /**
     * Holds encoderLock for the whole frame, so stop and cleanup wait for any frame in progress;
     * any exception drops just that frame and frameCount is not advanced.
     */
    public final void processFrame(Bitmap bitmap) {
        if (!isActive.get()) return;
        synchronized (encoderLock) {
            try {
                if (startFailed) {
                    return;
                }
                // First frame after start or after a release: builds the encoder from this
                // bitmap's size and opens the first segment file.
                if (!isEncoderConfigured) {
                    Throwable e = beginSegment(bitmap.getWidth(), bitmap.getHeight());
                    if (e != null) {
                        onSegmentStartFailure(e);
                        return;
                    }
                }
                // 66666 us is one frame at 15 fps
                long elapsedUs = (frameCount * 66666) - segmentStartTimeUs;
                // Rotation depends on frame count, not real time: with segmentStartTimeUs 0,
                // frameCount 30 gives 1,999,980 us and stays, frameCount 31 gives 2,066,646 us and
                // rotates, so each segment holds 31 frames whatever rate the caller delivers them
                // at.
                if (elapsedUs >= SEGMENT_DURATION_MS * 1000) {
                    Throwable e2 = rotateSegment();
                    if (e2 != null) {
                        onSegmentStartFailure(e2);
                        return;
                    }
                }
                // Drawn frames reach the encoder through its input surface; the non-blocking drain
                // then moves whatever output is ready into the muxer.
                drawFrameToSurface(bitmap);
                drainEncoder(false);
                // Counted even if lockCanvas returned null and nothing was drawn.
                frameCount++;
            } catch (Exception e3) {
                if (SdkLogger.INSTANCE.isEnabled()) {
                    Log.e("DiditSDK", "[VideoSegmentRecorder] Frame processing error: " + e3.getMessage());
                }
            }
        }
    }

    /**
     * Returns up to SEGMENTS_TO_UPLOAD newest finished files, oldest first; a second call, or a
     * call without start, returns an empty list.
     */
    public final List<File> stop() {
        if (!isActive.getAndSet(false)) {
            return EmptyLists.INSTANCE;
        }
        // Audio stops first so its encoder drains end-of-stream into the muxer before the video
        // side finalizes and closes it.
        stopAudioCapture();
        synchronized (encoderLock) {
            try {
                finalizeCurrentSegment();
            } catch (Exception e) {
                if (SdkLogger.INSTANCE.isEnabled()) {
                    Log.e("DiditSDK", "[VideoSegmentRecorder] finalize on stop failed: " + e.getMessage());
                }
            }
            try {
                releaseEncoder();
            } catch (Exception e2) {
                if (SdkLogger.INSTANCE.isEnabled()) {
                    Log.e("DiditSDK", "[VideoSegmentRecorder] encoder release failed: " + e2.getMessage());
                }
            }
        }
        // Snapshot of the queue, oldest first.
        List<File> segments = CollectionUtils.toList(allSegments);
        int size = segments.size();
        List<File> filesToUpload;
        // With 0, 1 or 2 segments all are returned; with 5, indices 3 and 4 are copied to
        // lastSegments.
        if (SEGMENTS_TO_UPLOAD >= size) {
            filesToUpload = CollectionUtils.toList(segments);
        } else {
            // keep the newest segments in order
            ArrayList<File> lastSegments = new ArrayList<>(SEGMENTS_TO_UPLOAD);
            if (segments instanceof RandomAccess) {
                for (int i = size - SEGMENTS_TO_UPLOAD; i < size; i++) {
                    lastSegments.add(segments.get(i));
                }
            } else {
                Iterator<File> iterator = segments.listIterator(size - SEGMENTS_TO_UPLOAD);
                while (iterator.hasNext()) {
                    lastSegments.add(iterator.next());
                }
            }
            filesToUpload = lastSegments;
        }
        // Deletes each file in the list that CollectionUtils.dropLast returns for this list and
        // the upload count; delete failures are ignored.
        for (File file : (List<File>) CollectionUtils.dropLast(SEGMENTS_TO_UPLOAD, segments)) {
            try {
                file.delete();
            } catch (Exception e3) {
            }
        }
        // Cleared so a later cleanup cannot delete the files just handed to the caller.
        allSegments.clear();
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[VideoSegmentRecorder] Stopped recording, " + filesToUpload.size() + " segments for upload");
        }
        return filesToUpload;
    }

    /**
     * Returns null on success or the first failure; the segment is only opened if the encoder
     * configured.
     */
    private final Throwable beginSegment(int width, int height) {
        Throwable startFailure = configureEncoder(width, height);
        if (startFailure != null) {
            return startFailure;
        }
        return startNewSegment();
    }

    /**
     * Profiles that do not stop on failure return at once with nothing torn down: startFailed
     * stays false and, after an encoder failure, the next frame tries beginSegment again.
     */
    private final void onSegmentStartFailure(Throwable throwable) {
        if (!profile.getStopOnStartFailure()) {
            return;
        }
        if (SdkLogger.INSTANCE.isEnabled()) {
            HashCombiner.logWithPrefix("[VideoSegmentRecorder] Recording could not start: ", throwable.getMessage(), "DiditSDK");
        }
        // Set before teardown so later frames return without touching the released encoder.
        startFailed = true;
        stopAudioCapture();
        closeMuxer();
        File file = currentSegmentFile;
        if (file != null) {
            file.delete();
        }
        currentSegmentFile = null;
        releaseEncoder();
        ActionsHolder actionsHolder = onStartError;
        if (actionsHolder != null) {
            // The callback runs later on the main thread, never on the frame thread.
            getMainHandler().post(new StartErrorTask(actionsHolder, throwable, (byte) 16));
        }
    }

    private static final void invokeStartError(ActionsHolder actionsHolder, Throwable throwable) {
        actionsHolder.invoke(throwable);
    }

    /**
     * Returns null when the encoder is configured, started and stored in encoder with inputSurface
     * set, or the exception otherwise.
     */
    private final Throwable configureEncoder(int width, int height) {
        MediaCodec localEncoder = null;
        try {
            localEncoder = MediaCodec.createEncoderByType("video/avc");
            sourceWidth = width;
            sourceHeight = height;
            MediaCodecInfo.VideoCapabilities capabilities = localEncoder.getCodecInfo().getCapabilitiesForType("video/avc").getVideoCapabilities();
            // VideoSegmentPolicy.encoderSize picks the encoded width and height from the source
            // size, the profile's exact-size setting and the codec's size support; the result may
            // differ from the bitmap size.
            ErrorCode encoderSize = VideoSegmentPolicy.INSTANCE.encoderSize(sourceWidth, sourceHeight, profile.getExactFrameSize(), new CapabilityChecker(capabilities, (byte) 14));
            int w = ((Number) encoderSize.first).intValue();
            int h = ((Number) encoderSize.second).intValue();
            videoWidth = w;
            videoHeight = h;
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", w, h);
            // surface input color format
            format.setInteger("color-format", 2130708361);
            format.setInteger("bitrate", VIDEO_BITRATE);
            format.setInteger("frame-rate", VIDEO_FRAME_RATE);
            format.setInteger("i-frame-interval", VIDEO_I_FRAME_INTERVAL);
            // Flag 1 configures the codec as an encoder; the input surface must be created after
            // configure and before start.
            localEncoder.configure(format, null, null, 1);
            inputSurface = localEncoder.createInputSurface();
            localEncoder.start();
            // Stored only after start succeeds; the catch below compares against this field to
            // tell whether the local codec was already adopted.
            encoder = localEncoder;
            isEncoderConfigured = true;
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.d("DiditSDK", "[VideoSegmentRecorder] Encoder configured: " + videoWidth + "x" + videoHeight);
            }
            return null;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.logWithPrefix("[VideoSegmentRecorder] Failed to configure encoder: ", e.getMessage(), "DiditSDK");
            }
            // Releases the half-built surface and codec only when they were not yet stored in
            // encoder.
            if (encoder != localEncoder) {
                try {
                    Surface surface = inputSurface;
                    if (surface != null) {
                        surface.release();
                    }
                } catch (Exception e2) {
                }
                inputSurface = null;
                MediaCodec mediaCodec = localEncoder;
                if (mediaCodec != null) {
                    try {
                        mediaCodec.release();
                    } catch (Exception e3) {
                    }
                }
            }
            isEncoderConfigured = false;
            return e;
        }
    }

    private static final boolean checkSizeSupported(MediaCodecInfo.VideoCapabilities capabilities, int width,
            int height) {
        return capabilities != null && capabilities.isSizeSupported(width, height);
    }

    /**
     * Opens a new MP4 file and muxer for the current encoder; returns the exception instead of
     * throwing.
     */
    private final Throwable startNewSegment() {
        try {
            SessionCaptureFiles sessionCaptureFiles = captureFiles;
            // A null file means the capture session is gone, reported as an IllegalStateException
            // that the caller treats like any start failure.
            File localFile = sessionCaptureFiles == null ? null : sessionCaptureFiles.newFile("mp4");

            if (localFile == null) {
                return new IllegalStateException("Capture session has ended");
            }
            currentSegmentFile = localFile;
            // Output format 0 is MPEG-4 in MediaMuxer.
            MediaMuxer localMuxer = new MediaMuxer(localFile.getAbsolutePath(), 0);
            synchronized (muxerLock) {
                muxer = localMuxer;
                isMuxerStarted = false;
                trackIndex = -1;
                audioTrackIndex = -1;
                // Reuses the cached AAC format so this segment's muxer can start as soon as the
                // video format arrives.
                if (audioActive) {
                    MediaFormat mediaFormat = audioFormat;
                    if (mediaFormat != null) {
                        audioTrackIndex = localMuxer.addTrack(mediaFormat);
                    }
                }
            }
            // Example: opened at frameCount 31, this is 2,066,646, and the next rotation comes at
            // frameCount 62.
            segmentStartTimeUs = frameCount * 66666;
            return null;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.logWithPrefix("[VideoSegmentRecorder] Failed to start segment: ", e.getMessage(), "DiditSDK");
            }
            return e;
        }
    }

    /**
     * Skips the frame silently when there is no surface or no canvas can be locked.
     */
    private final void drawFrameToSurface(Bitmap bitmap) {
        Surface surface = inputSurface;
        if (surface != null) {
            Canvas canvas = surface.lockCanvas(null);
            if (canvas != null) {
                try {
                    Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // Stretches the whole bitmap to the full encoder frame, so aspect ratio
                    // changes if encoderSize chose a different shape.
                    Rect dst2 = new Rect(0, 0, videoWidth, videoHeight);
                    canvas.drawBitmap(bitmap, src, dst2, null);
                } finally {
                    surface.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Moves encoder output into the muxer; without endOfStream it returns on the first empty poll,
     * with it it signals end of input and keeps polling every 10 ms until the end-of-stream buffer
     * arrives.
     */
    private final void drainEncoder(boolean endOfStream) {
        MediaCodec localEncoder = encoder;
        if (localEncoder == null) {
            return;
        }
        MediaMuxer localMuxer = muxer;
        if (localMuxer == null) {
            return;
        }
        if (endOfStream) {
            localEncoder.signalEndOfInputStream();
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        while (true) {
            int outputIndex = localEncoder.dequeueOutputBuffer(bufferInfo, endOfStream ? 10000L : 0L);
            // Output format changed: the track is added once per muxer, then the muxer may start
            // if audio is ready too.
            if (outputIndex == -2) {
                // output format changed: add the video track
                synchronized (muxerLock) {
                    if (trackIndex < 0) {
                        trackIndex = localMuxer.addTrack(localEncoder.getOutputFormat());
                    }
                    maybeStartMuxerLocked();
                }
            } else if (outputIndex < 0) {
                // Returns on any negative status except try-again-later during an end-of-stream
                // drain, which keeps waiting.
                if (!endOfStream || outputIndex != -1) {
                    return;
                }
            } else {
                ByteBuffer buffer = localEncoder.getOutputBuffer(outputIndex);
                if (buffer != null) {
                    // Codec-config data is not written as a sample; the muxer takes it from the
                    // track format instead.
                    if ((bufferInfo.flags & 2) != 0) {
                        bufferInfo.size = 0;
                    }
                    if (bufferInfo.size > 0) {
                        synchronized (muxerLock) {
                            // Samples arriving before the muxer has started are dropped, as are
                            // write failures.
                            if (isMuxerStarted && trackIndex >= 0) {
                                ((Buffer) buffer).position(bufferInfo.offset);
                                ((Buffer) buffer).limit(bufferInfo.offset + bufferInfo.size);
                                try {
                                    localMuxer.writeSampleData(trackIndex, buffer, bufferInfo);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    // Every dequeued buffer is released, written or not, so the codec can reuse
                    // it.
                    localEncoder.releaseOutputBuffer(outputIndex, false);
                    if ((bufferInfo.flags & 4) != 0) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finishes the current file and builds a fresh encoder and muxer, so each segment starts from
     * its own codec setup; failures while finishing are ignored and only the restart result is
     * returned.
     */
    private final Throwable rotateSegment() {
        try {
            drainEncoder(true);
            closeMuxer();
            commitSegmentFile();
        } catch (Exception e) {
        }
        releaseEncoder();
        // Uses the first frame's size, not the current bitmap's.
        return beginSegment(sourceWidth, sourceHeight);
    }

    /**
     * Drains end-of-stream, closes the muxer and queues the file; any error is logged, not thrown.
     */
    private final void finalizeCurrentSegment() {
        try {
            drainEncoder(true);
            closeMuxer();
            commitSegmentFile();
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.logWithPrefix("[VideoSegmentRecorder] Error finalizing segment: ", e.getMessage(), "DiditSDK");
            }
        }
    }

    /**
     * Stops the muxer only if it started, always releases it, and resets track indices so the next
     * segment adds its tracks again.
     */
    private final void closeMuxer() {
        synchronized (muxerLock) {
            if (isMuxerStarted) {
                try {
                    MediaMuxer mediaMuxer = muxer;
                    if (mediaMuxer != null) {
                        mediaMuxer.stop();
                    }
                } catch (Exception e) {
                }
            }
            try {
                MediaMuxer mediaMuxer2 = muxer;
                if (mediaMuxer2 != null) {
                    mediaMuxer2.release();
                }
            } catch (Exception e2) {
            }
            muxer = null;
            isMuxerStarted = false;
            trackIndex = -1;
            audioTrackIndex = -1;
        }
    }

    /**
     * Queues the current file only if it exists and is non-empty; otherwise deletes it, so an
     * unstarted muxer leaves no entry.
     */
    private final void commitSegmentFile() {
        File file = currentSegmentFile;
        if (file != null) {
            if (!file.exists() || file.length() <= 0) {
                file.delete();
            } else {
                allSegments.add(file);
                pruneOldSegments();
            }
        }
        currentSegmentFile = null;
    }

    /**
     * Deletes from the head, oldest first; with 11 queued, one file is polled and deleted.
     */
    private final void pruneOldSegments() {
        while (allSegments.size() > MAX_SEGMENTS_TO_KEEP) {
            File file = allSegments.poll();
            if (file != null) {
                try {
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Always leaves encoder and inputSurface null and isEncoderConfigured false, even if release
     * throws, so the next frame rebuilds them.
     */
    private final void releaseEncoder() {
        try {
            Surface surface = inputSurface;
            if (surface != null) {
                surface.release();
            }
        } catch (Exception e) {
        }
        inputSurface = null;
        try {
            MediaCodec mediaCodec = encoder;
            if (mediaCodec != null) {
                mediaCodec.release();
            }
        } catch (Exception e2) {
        }
        encoder = null;
        isEncoderConfigured = false;
    }

    /**
     * Stops everything and deletes every segment, finished or in progress, without returning any;
     * unlike stop it works whether or not recording is active.
     */
    public final void cleanup() {
        isActive.set(false);
        stopAudioCapture();
        synchronized (encoderLock) {
            closeMuxer();
            File current = currentSegmentFile;
            if (current != null) {
                current.delete();
            }
            currentSegmentFile = null;
            releaseEncoder();
        }
        // Runs outside encoderLock; isActive is already false, so no new frames add to the queue.
        for (File file : allSegments) {
            try {
                file.delete();
            } catch (Exception e) {
            }
        }
        allSegments.clear();
        isEncoderConfigured = false;
    }

    /**
     * Sets up a microphone AudioRecord and AAC encoder and starts the audio thread; on any failure
     * the partial setup is torn down and recording stays video-only.
     */
    private final void startAudioCapture() {
        try {
            // 16 and 2 are the mono input channel mask and 16-bit PCM encoding.
            int minBuf = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, 16, 2);
            if (minBuf <= 0) {
                return;
            }
            // At least 44100 bytes, which is half a second of 16-bit mono audio at 44.1 kHz.
            int buf = Math.max(minBuf, 44100);
            AudioRecord record = new AudioRecord(1, AUDIO_SAMPLE_RATE, 16, 2, buf);
            // State 1 is STATE_INITIALIZED; any other state means the microphone could not be
            // opened.
            if (record.getState() != 1) {
                record.release();
                return;
            }
            MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME_TYPE, AUDIO_SAMPLE_RATE, 1);
            format.setInteger("aac-profile", 2);
            format.setInteger("bitrate", AUDIO_BITRATE);
            format.setInteger("max-input-size", buf);
            MediaCodec codec = MediaCodec.createEncoderByType(AUDIO_MIME_TYPE);
            codec.configure(format, null, null, 1);
            codec.start();
            // Recording starts only after the encoder is running, so the first read has somewhere
            // to go.
            record.startRecording();
            audioRecord = record;
            audioEncoder = codec;
            // Set before the thread starts, so any segment opened from now on waits for the audio
            // format before its muxer starts.
            audioActive = true;
            Thread thread = new Thread(new AudioLoopTask(this, record, codec, buf));
            thread.start();
            audioThread = thread;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.logWithPrefix("[VideoSegmentRecorder] Audio capture unavailable: ", e.getMessage(), "DiditSDK");
            }
            // Releases whatever was created before the failure.
            stopAudioCapture();
        }
    }

    private static final void runAudioLoop(VideoSegmentRecorder recorder, AudioRecord record, MediaCodec codec,
            int bufferSize) {
        recorder.audioLoop(record, codec, bufferSize);
    }

    /**
     * Idempotent teardown: signals the loop, waits at most one second for it, then stops and
     * releases recorder and encoder, leaving audioActive false so muxers no longer wait for audio.
     */
    private final void stopAudioCapture() {
        audioStop.set(true);
        try {
            Thread thread = audioThread;
            if (thread != null) {
                // An interrupt while waiting is swallowed and teardown continues.
                thread.join(1000);
            }
        } catch (InterruptedException e) {
        }
        audioThread = null;
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                if (record.getState() == 1) {
                    record.stop();
                }
            } catch (Exception e2) {
            }
            try {
                record.release();
            } catch (Exception e3) {
            }
        }
        audioRecord = null;
        MediaCodec codec = audioEncoder;
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e4) {
            }
            try {
                codec.release();
            } catch (Exception e5) {
            }
        }
        audioEncoder = null;
        audioActive = false;
        audioFormat = null;
    }

    /**
     * Reads PCM chunks, feeds them to the encoder stamped with System.nanoTime() / 1000
     * microseconds, drains output after each chunk, and on stop sends an end-of-stream buffer and
     * drains until it comes back.
     */
    private final void audioLoop(AudioRecord record, MediaCodec codec, int bufferSize) {
        byte[] pcm = new byte[bufferSize];
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (!audioStop.get()) {
                int read = record.read(pcm, 0, bufferSize);
                if (read > 0) {
                    // If no input buffer frees up within 10 ms, this chunk is dropped.
                    int inputIndex = codec.dequeueInputBuffer(10000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        if (inputBuffer != null) {
                            ((Buffer) inputBuffer).clear();
                            inputBuffer.put(pcm, 0, read);
                        }
                        codec.queueInputBuffer(inputIndex, 0, read, System.nanoTime() / 1000, 0);
                    }
                    drainAudioEncoder(codec, info, false);
                }
            }
            // Flag 4 marks end of stream; without an input buffer it is not sent and the final
            // drain stops at the first empty poll instead.
            int eosIndex = codec.dequeueInputBuffer(10000L);
            if (eosIndex >= 0) {
                codec.queueInputBuffer(eosIndex, 0, 0, System.nanoTime() / 1000, 4);
            }
            drainAudioEncoder(codec, info, true);
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.logWithPrefix("[VideoSegmentRecorder] Audio loop error: ", e.getMessage(), "DiditSDK");
            }
        }
    }

    /**
     * Runs on the audio thread; every muxer access happens under muxerLock because the encoder
     * thread may rotate or close the muxer at any time.
     */
    private final void drainAudioEncoder(MediaCodec codec, MediaCodec.BufferInfo info, boolean endOfStream) {
        while (true) {
            int outputIndex = codec.dequeueOutputBuffer(info, endOfStream ? 10000L : 0L);
            if (outputIndex == -2) {
                synchronized (muxerLock) {
                    // Cached even when no muxer exists, so startNewSegment can add the track to
                    // later segments.
                    audioFormat = codec.getOutputFormat();
                    MediaMuxer mediaMuxer = muxer;
                    if (mediaMuxer != null) {
                        // A track can only be added before the muxer starts; a muxer that already
                        // started without audio stays video-only.
                        if (audioTrackIndex < 0) {
                            if (!isMuxerStarted) {
                                audioTrackIndex = mediaMuxer.addTrack(codec.getOutputFormat());
                                maybeStartMuxerLocked();
                            }
                        }
                    }
                }
            } else if (outputIndex >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(outputIndex);
                // Codec-config data is skipped as a sample, as in drainEncoder.
                if ((info.flags & 2) != 0) {
                    info.size = 0;
                }
                if (info.size > 0 && buffer != null) {
                    synchronized (muxerLock) {
                        if (isMuxerStarted && audioTrackIndex >= 0) {
                            ((Buffer) buffer).position(info.offset);
                            ((Buffer) buffer).limit(info.offset + info.size);
                            try {
                                MediaMuxer mediaMuxer = muxer;
                                if (mediaMuxer != null) {
                                    mediaMuxer.writeSampleData(audioTrackIndex, buffer, info);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                codec.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & 4) != 0) return;
            } else {
                return;
            }
        }
    }

    /**
     * Callers must hold muxerLock. Example: video track added while audioActive is true and
     * audioTrackIndex is -1 waits; the later audio format adds its track and this call starts the
     * muxer. A start failure is logged and leaves isMuxerStarted false, so samples are dropped.
     */
    private final void maybeStartMuxerLocked() {
        // the muxer starts once the video track and, if audio is active, the audio track are added
        if (!isMuxerStarted && trackIndex >= 0 && (!audioActive || audioTrackIndex >= 0)) {
            try {
                MediaMuxer mediaMuxer = muxer;
                if (mediaMuxer != null) {
                    mediaMuxer.start();
                }
                isMuxerStarted = true;
            } catch (Exception e) {
                if (SdkLogger.INSTANCE.isEnabled()) {
                    HashCombiner.logWithPrefix("[VideoSegmentRecorder] Failed to start muxer: ", e.getMessage(), "DiditSDK");
                }
            }
        }
    }

    /**
     * Deletes the given files regardless of recorder state, such as segments returned by stop once
     * the caller is done with them; failures are ignored.
     */
    public final void discardSegments(List<? extends File> segments) {
        for (File f : segments) {
            try {
                f.delete();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The lazy delegate builds the handler on first use, so no main-thread Handler exists until a
     * start error is posted.
     */
    private final Handler getMainHandler() {
        return (Handler) mainHandlerDelegate.getValue();
    }

    private static final Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
