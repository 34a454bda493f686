// The verification API's selfie analysis (POST /v1/face/analyze/) in the server stand-in: the
// session's face step (LIVENESS, FACE, FACE_MATCH or AGE_ESTIMATION) passes when the multipart
// "image" is a JPEG that reads as an image with a face in it; an unreadable one, or one without a
// face, is refused for a retake (a faceless one with the attempts left of the step's 3). No face
// detector is served here, so a face is a plain rule: at least a third of the pixels in the
// picture's central half (the middle half of its width and of its height) are skin-toned, that is
// R > 95, G > 40, B > 20, R - G > 15 and R > B.
package me.didit.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

final class FaceRoutes {
    private static final List<String> FACE_STEPS = List.of("FACE", "LIVENESS", "FACE_MATCH", "AGE_ESTIMATION");
    private static final int MAX_ATTEMPTS = 3;

    private FaceRoutes() {
    }

    static VerificationServer.Answer analyze(VerificationServer.Session session, String contentType, byte[] body) {
        if (session == null) return VerificationServer.error(403, "Invalid or expired session token.", "invalid_session");
        String step = session.currentStep();
        if (!FACE_STEPS.contains(step)) return VerificationServer.error(400, "This step is not the current one.", "wrong_step");
        String[] file = VerificationServer.multipartFile(contentType, body, "image");
        if (file == null) return VerificationServer.fieldError("image", "This field is required.");
        BufferedImage image = "image/jpeg".equals(file[0]) ? read(file[1].getBytes(StandardCharsets.ISO_8859_1)) : null;
        if (image == null) return VerificationServer.error(400, "The selfie could not be read.", "face_image_unreadable");
        if (!hasFace(image)) {
            int left = Math.max(session.attemptsLeft.getOrDefault(step, MAX_ATTEMPTS) - 1, 0);
            session.attemptsLeft.put(step, left);
            VerificationServer.Answer refused = VerificationServer.error(400, "No face was found in the selfie.", "NO_FACE_DETECTED");
            refused.body.addProperty("attempts_remaining", left);
            return refused;
        }
        session.stepStatus.put(step, "Approved");
        if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", session.currentStep());
        return new VerificationServer.Answer(200, out);
    }

    private static BufferedImage read(byte[] jpeg) {
        try {
            return ImageIO.read(new ByteArrayInputStream(jpeg));
        } catch (IOException e) {
            return null;
        }
    }

    /** At least a third of the central half's pixels are skin-toned (the rule above). */
    private static boolean hasFace(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight(), skin = 0, all = 0;
        for (int y = h / 4; y < h * 3 / 4; y++) {
            for (int x = w / 4; x < w * 3 / 4; x++, all++) {
                int rgb = image.getRGB(x, y), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                if (r > 95 && g > 40 && b > 20 && r - g > 15 && r > b) skin++;
            }
        }
        return all > 0 && skin * 3 >= all;
    }
}
