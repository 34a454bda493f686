package me.didit.sdk.features.kyb

import java.io.File

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.KybApi

/** Uploads [files] for [documentGroup] with the coordinator's session token and the SDK language. */
internal class UploadDocumentsCall(
    val coordinator: KybCoordinator,
    val files: List<File>,
    val documentGroup: String,
)
{
    suspend operator fun invoke(): Result<Any?> {
        // Both the session token and the language code are read when invoked, so a language change
        // made before upload is picked up.
        val upload = KybApi.kybUploadDocuments(
            coordinator.sessionToken,
            documents = files,
            locale = DiditSdk.getLanguageCode(),
            documentGroup = documentGroup,
        )
        return upload
    }
}
