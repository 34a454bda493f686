/*
 * Undoes the lifecycle link made for a looping selfie video: dispose detaches the observer first
 * and then releases the player, so no later start or stop event can reach a released player.
 */
package me.didit.sdk.features.face.ui;

import androidx.lifecycle.Lifecycle;

import unnamed.DisposableHandle;
import unnamed.LifecycleObserver;

public final class LoopingVideoDisposableEffect implements DisposableHandle {
    final Lifecycle lifecycle;
    final LifecycleObserver observer;
    final LoopingPlayer player;

    public LoopingVideoDisposableEffect(Lifecycle lifecycleHost, LifecycleObserver lifecycleEventObserver, LoopingPlayer loopingPlayer) {
        this.lifecycle = lifecycleHost;
        this.observer = lifecycleEventObserver;
        this.player = loopingPlayer;
    }

    @Override
    public void dispose() {
        this.lifecycle.removeObserver(this.observer);
        this.player.release();
    }
}
