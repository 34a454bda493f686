/*
 * Static adapters over Android platform calls: notification action authentication, view
 * translation requests and responses, camcorder encoder profile lookup and summary, and location
 * mock checks, update registration and request building. The two translation methods share the
 * ViewTranslationHost's records table, keyed by node id. Requests read each node's text list and
 * send one request per node, while responses write translated text back through each node's text
 * action. Each step that finds a missing record, node, property or text skips that id.
 */
package unnamed;

import android.app.Notification;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import android.location.LocationListener;

public abstract class PlatformApis {
    /**
     * Passing false lets the action run without the user first unlocking the device.
     */
    public static void disableAuthenticationRequirement(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * Sends one request per id whose record, node and text list all exist; any missing link skips
     * that id and sends no request.
     */
    public static void requestViewTranslations(ViewTranslationHost viewTranslationHost, long[] ids, Consumer requester) {
        for (long id : ids) {
            TranslationEntry record = (TranslationEntry) viewTranslationHost.records().get((int)id);
            if (record != null) {
                ViewNode node = record.node;
                if (node != null) {
                    // Each request is keyed by the host view's autofill id plus the node's id as
                    // its virtual child id.
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(viewTranslationHost.view.getAutofillId(), node.id);

                    Object obj = node.properties.values.get(ListNodeKeys.textList);
                    List texts = (List) (obj == null ? null : obj);
                    
                    if (texts != null) {
                        // All of the node's text entries are merged into one string with newline
                        // separators before it is translated.
                        String joinedText = TextJoiner.join(texts, "\n", null, 62);

                        AnnotatedText value = new AnnotatedText(joinedText);
                        builder.setValue("android:text", TranslationRequestValue.forText(value));
                        requester.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Walks the responses by index and uses each key as the node id to look up; an id is skipped
     * when it has no response, no text value from ViewTranslationUtils, no record, no node or no
     * text action.
     */
    public static void applyViewTranslations(ViewTranslationHost viewTranslationHost, LongSparseArray responses) {
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            long id = responses.keyAt(i);

            ViewTranslationResponse resp = (ViewTranslationResponse) responses.get(id);
            if (resp != null) {
                TranslationResponseValue val = ViewTranslationUtils.toResponseValue(resp);
                if (val != null) {
                    CharSequence translatedText = val.getText();
                    if (translatedText != null) {
                        TranslationEntry record = (TranslationEntry) viewTranslationHost.records().get((int)id);
                        if (record != null) {
                            ViewNode node = record.node;
                            if (node != null) {
                                Object obj = node.properties.values.get(TextNodeKeys.textKey);
                                ActionHolder wrapper = (ActionHolder) (obj == null ? null : obj);
                                
                                if (wrapper != null) {
                                    // The translated text reaches the node only through this
                                    // action callback, which is invoked with the text wrapped as
                                    // AnnotatedText.
                                    ActionsHolder callback = (ActionsHolder) wrapper.callback;
                                    if (callback != null) {
                                        String textStr = translatedText.toString();
                                        Boolean invoked = (Boolean) callback.invoke(new AnnotatedText(textStr));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * CamcorderProfile.getAll takes the camera id first, and it returns null when no profile
     * exists for that quality.
     */
    public static EncoderProfiles getCamcorderProfiles(int quality, String cameraId) {
        return CamcorderProfile.getAll(cameraId, quality);
    }

    /**
     * Copies the platform profile lists into plain info objects, keeping each list's order, and
     * passes them with the default duration and recommended file format to
     * EncoderProfilesInfo.create; an empty platform list yields an empty info list.
     */
    public static EncoderProfilesInfo summarizeEncoderProfiles(EncoderProfiles profiles) {

        int defaultDurationSeconds = profiles.getDefaultDurationSeconds();
        int recommendedFileFormat = profiles.getRecommendedFileFormat();
        
        List<EncoderProfiles.AudioProfile> audioProfiles = profiles.getAudioProfiles();
        List audioInfos = new ArrayList();
        for (EncoderProfiles.AudioProfile profile : audioProfiles) {
            int codec = profile.getCodec();
            String mediaType = profile.getMediaType();
            int bitrate = profile.getBitrate();
            int sampleRate = profile.getSampleRate();
            int channels = profile.getChannels();
            int profileVal = profile.getProfile();
            
            audioInfos.add(new AudioProfileInfo(mediaType, codec, bitrate, sampleRate, channels, profileVal));
        }

        List<EncoderProfiles.VideoProfile> videoProfilesList = profiles.getVideoProfiles();
        List videoInfos = new ArrayList();
        for (EncoderProfiles.VideoProfile profile : videoProfilesList) {
            int codec = profile.getCodec();
            String mediaType = profile.getMediaType();
            int bitrate = profile.getBitrate();
            int frameRate = profile.getFrameRate();
            int width = profile.getWidth();
            int height = profile.getHeight();
            int profileVal = profile.getProfile();
            
            videoInfos.add(new VideoProfileInfo(codec, mediaType, bitrate, frameRate, width, height, profileVal, 8, 0, 0));
        }

        return EncoderProfilesInfo.create(defaultDurationSeconds, recommendedFileFormat, audioInfos, videoInfos);
    }
    
    /**
     * True when the platform marks the fix as coming from a mock provider.
     */
    public static boolean isMockLocation(Location loc) {
        return loc.isMock();
    }

    public static void requestLocationUpdates(LocationManager manager, String provider, LocationRequest request, Executor executor, LocationListener listener) {
        manager.requestLocationUpdates(provider, request, executor, listener);
    }

    public static LocationRequest buildLocationRequest(LocationRequestConfig config) {
        // Throws NullPointerException for a null config before any builder work starts.
        config.getClass();
        // For high accuracy with updates every 1 second and no timeout
        LocationRequest.Builder builder = new LocationRequest.Builder(1000L)
                .setQuality(100); // QUALITY_HIGH_ACCURACY
        
        // A config value of -1 means unset: -1 gives 1000 ms, while 250 gives 250 ms, which can be
        // faster than the 1000 ms main interval.
        builder.setMinUpdateIntervalMillis(config.minIntervalMillis != -1 ? config.minIntervalMillis : 1000L);
        
        // Zero distance and zero delay deliver each fix as soon as it arrives, with no batching,
        // and the maximum update count never ends the request.
        return builder.setDurationMillis(Long.MAX_VALUE)
                .setMaxUpdates(Integer.MAX_VALUE)
                .setMinUpdateDistanceMeters(0.0f)
                .setMaxUpdateDelayMillis(0L)
                .build();
    }
}
