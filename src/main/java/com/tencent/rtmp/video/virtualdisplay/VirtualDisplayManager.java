/*
 * Creates virtual displays from one MediaProjection, each rendering into a caller's Surface, and
 * tracks them in a Surface-keyed session map. The constructor registers a ProjectionCallback for
 * projection events, and release stops the projection.
 */
package com.tencent.rtmp.video.virtualdisplay;

import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public final class VirtualDisplayManager {
    public interface IListener {
        void onStateChanged(ProjectionState state);
    }

    public interface VirtualDisplayCallback {
        void onStartFinish(boolean success, boolean permissionDenied);

        void onCaptureError();
    }

    static final class Session {
        VirtualDisplayCallback callback;
        VirtualDisplay virtualDisplay;
    }

    private final MediaProjection mediaProjection;
    final IListener listener;
    final Map<Surface, Session> sessions = new HashMap<>();

    public VirtualDisplayManager(MediaProjection mediaProjection, IListener listener) {
        this.mediaProjection = mediaProjection;
        this.listener = listener;
        mediaProjection.registerCallback(new ProjectionCallback(this), null);
    }

    public void startVirtualDisplay(Surface surface, int width, int height, VirtualDisplayCallback callback) {
        Session session = new Session();
        session.callback = callback;
        // The session is stored before the display is created, so it is already in the map when
        // notifyAllSessionsFailed runs. A reused surface replaces its older session.
        sessions.put(surface, session);
        try {
            session.virtualDisplay = mediaProjection.createVirtualDisplay("VirtualDisplayManager",
                    width, height, 1, 0, surface, null, null);
        } catch (RuntimeException e) {
            ProjectionCallback.notifyAllSessionsFailed(this);
            return;
        }
        // The callback may be null. Success is reported only when creation did not throw.
        if (callback != null) {
            callback.onStartFinish(true, false);
        }
    }

    void release() {
        mediaProjection.stop();
    }
}
