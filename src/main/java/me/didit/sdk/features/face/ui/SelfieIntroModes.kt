package me.didit.sdk.features.face.ui

import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Which intro the face step shows: age estimation and face match have their own, the flashing
 * liveness method has the flash intro, and everything else the selfie intro.
 */
fun selfieIntroMode(step: SessionCurrentStep?, method: LivenessMethod?): SelfieIntroMode = when {
    step == SessionCurrentStep.AGE_ESTIMATION -> SelfieIntroMode.AGE
    step == SessionCurrentStep.FACE_MATCH -> SelfieIntroMode.MATCH
    method == LivenessMethod.FLASHING -> SelfieIntroMode.FLASHING
    else -> SelfieIntroMode.SELFIE
}
