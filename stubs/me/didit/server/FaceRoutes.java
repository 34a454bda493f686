// The verification API's selfie analysis (POST /v1/face/analyze/) in the server stand-in: the
// session's face step (LIVENESS, FACE, FACE_MATCH or AGE_ESTIMATION) passes when the multipart
// "image" is a JPEG that reads as an image; an unreadable one is refused for a retake.
package me.didit.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

final class FaceRoutes {
    private static final List<String> FACE_STEPS = List.of("FACE", "LIVENESS", "FACE_MATCH", "AGE_ESTIMATION");

    private FaceRoutes() {
    }

    static VerificationServer.Answer analyze(VerificationServer.Session session, String contentType, byte[] body) {
        if (session == null) return VerificationServer.error(403, "Invalid or expired session token.", "invalid_session");
        String step = session.currentStep();
        if (!FACE_STEPS.contains(step)) return VerificationServer.error(400, "This step is not the current one.", "wrong_step");
        String[] file = VerificationServer.multipartFile(contentType, body, "image");
        if (file == null) return VerificationServer.fieldError("image", "This field is required.");
        if (!"image/jpeg".equals(file[0]) || !readable(file[1].getBytes(StandardCharsets.ISO_8859_1))) {
            return VerificationServer.error(400, "The selfie could not be read.", "face_image_unreadable");
        }
        session.stepStatus.put(step, "Approved");
        if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", session.currentStep());
        return new VerificationServer.Answer(200, out);
    }

    private static boolean readable(byte[] jpeg) {
        try {
            return ImageIO.read(new ByteArrayInputStream(jpeg)) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
