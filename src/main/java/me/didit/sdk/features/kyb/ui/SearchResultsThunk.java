/*
 * No-argument callback that sends a text state and the coordinator to a document upload handler
 * when the type byte is 0. Any other value sends them to a search results handler.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;

import unnamed.ActionCallback;
import unnamed.TextState;

public final class SearchResultsThunk implements ActionCallback {
	public final KybCoordinator coordinator;
	public final TextState source;
	public final byte type;

	public SearchResultsThunk(TextState textState, KybCoordinator kybCoordinator, byte b) {
		this.type = b;
		this.source = textState;
		this.coordinator = kybCoordinator;
	}

	@Override
	public final Object invoke() {
		byte b = type;
		if (b == 0) {
			return DocumentUploadScreenKt$DocumentUploadScreen$8.invoke$lambda$19$lambda$18$lambda$17(source, coordinator);
		}
		return SearchResultsScreenKt$SearchResultsScreen$2.invoke$lambda$3$lambda$2(source, coordinator);
	}
}
