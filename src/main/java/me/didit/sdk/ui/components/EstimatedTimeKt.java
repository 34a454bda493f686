/*
 * Estimates how many minutes a verification flow takes by summing per-feature seconds and
 * converting the total to minutes.
 */
package me.didit.sdk.ui.components;

import java.util.List;
import java.util.Map;

import me.didit.sdk.ui.flow.FeatureType;

import unnamed.ErrorCode;
import unnamed.MapFactory;
import unnamed.Rounding;

public final class EstimatedTimeKt {
	private static final int DEFAULT_STEP_SECONDS = 30;
	/**
	 * Seconds per feature. A feature missing from this map contributes 30 seconds through the
	 * literal in estimatedMinutes.
	 */
	private static final Map<FeatureType, Integer> STEP_SECONDS = MapFactory.mapOf(new ErrorCode[]{new ErrorCode(FeatureType.ID_VERIFICATION, 20), new ErrorCode(FeatureType.NFC, 15), new ErrorCode(FeatureType.LIVENESS, 8), new ErrorCode(FeatureType.FACE, 8), new ErrorCode(FeatureType.FACE_MATCH, 5), new ErrorCode(FeatureType.AGE_ESTIMATION, 8), new ErrorCode(FeatureType.PROOF_OF_ADDRESS, 15), new ErrorCode(FeatureType.EMAIL, 20), new ErrorCode(FeatureType.EMAIL_VERIFICATION, 20), new ErrorCode(FeatureType.PHONE, 25), new ErrorCode(FeatureType.PHONE_VERIFICATION, 25), new ErrorCode(FeatureType.QUESTIONNAIRE, 40), new ErrorCode(FeatureType.AML, 2), new ErrorCode(FeatureType.KYB_REGISTRY, 60), new ErrorCode(FeatureType.KYB_COMPANY_AML, 2), new ErrorCode(FeatureType.KYB_DOCUMENTS, 60), new ErrorCode(FeatureType.KYB_KEY_PEOPLE, 45)});
	
	public static final int estimatedMinutes(final List<? extends FeatureType> features) {
		features.getClass();
		int totalSeconds = 0;
		for (final Object element : features) {
			final Integer orDefault = EstimatedTimeKt.STEP_SECONDS.get((FeatureType)element);
			totalSeconds += (orDefault != null ? orDefault : 30);
		}
		// For example, QUESTIONNAIRE plus KYB_REGISTRY is 100 s, or about 1.67 minutes, which
		// rounds to 2. An empty list gives 0, which is raised to 1.
		return Math.max(1, Rounding.roundToInt(totalSeconds / 60.0));
	}
}
