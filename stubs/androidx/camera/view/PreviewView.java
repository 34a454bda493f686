// Stands for androidx.camera.view.PreviewView (CameraX, not served here): shows the stand-in
// camera's frames in an ImageView (filled and centred like FILL_CENTER), reports STREAMING from the
// first frame, and gives the shown picture back as a bitmap.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;
import androidx.camera.core.ViewPort;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {
    public enum StreamState { IDLE, STREAMING }

    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    private final ImageView display;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);
    /**
     * The mode is only stored; frames always go to the ImageView.
     */
    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private Bitmap shown;

    private final Preview.SurfaceProvider surfaceProvider = request -> {
        request.setFrameListener(frame -> main.post(() -> show(frame)));
        main.post(() -> streamState.setValue(StreamState.IDLE));
    };

    public PreviewView(Context context) {
        super(context);
        display = new ImageView(context);
        display.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(Bitmap frame) {
        shown = frame;
        display.setImageBitmap(frame);
        if (streamState.getValue() != StreamState.STREAMING) streamState.setValue(StreamState.STREAMING);
    }

    public void setImplementationMode(ImplementationMode mode) {
        implementationMode = mode;
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
        boolean fit = type == ScaleType.FIT_START || type == ScaleType.FIT_CENTER || type == ScaleType.FIT_END;
        // Start and end alignments are lost: FILL_START and FILL_END crop centred and FIT_START
        // and FIT_END fit centred, unlike PreviewView, which aligns them.
        display.setScaleType(fit ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return streamState;
    }

    /** The view port of the view's size; null until the view is laid out. */
    public ViewPort getViewPort() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        // The scale type is always FILL_CENTER, whatever setScaleType chose, whereas PreviewView
        // carries its own scale type into the view port.
        return new ViewPort.Builder(new Rational(getWidth(), getHeight()), getDisplay() == null ? 0 : getDisplay().getRotation())
            .setScaleType(ViewPort.FILL_CENTER)
            .build();
    }

    /** The shown frame at the view's size, filled and centred; null before the first frame. */
    public Bitmap getBitmap() {
        Bitmap frame = shown;
        if (frame == null || getWidth() == 0 || getHeight() == 0) return null;
        float scale = Math.max((float) getWidth() / frame.getWidth(), (float) getHeight() / frame.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - frame.getWidth() * scale) / 2f, (getHeight() - frame.getHeight() * scale) / 2f);
        Bitmap out = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(frame, matrix, null);
        return out;
    }
}
