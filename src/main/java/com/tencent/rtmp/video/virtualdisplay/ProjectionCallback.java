/*
 * Reports when a MediaProjection session stops by logging it and passing the manager's current
 * projection state to its listener, and fails every pending capture session before releasing the
 * manager.
 */
package com.tencent.rtmp.video.virtualdisplay;

import android.media.projection.MediaProjection;
import android.view.Surface;

import com.tencent.rtmp.video.BaseBridge;

import java.util.HashMap;
import java.util.Map;

final class ProjectionCallback extends MediaProjection.Callback {
    final VirtualDisplayManager virtualDisplayManager;

    ProjectionCallback(VirtualDisplayManager virtualDisplayManager) {
        this.virtualDisplayManager = virtualDisplayManager;
    }

    @Override
    public final void onStop() {
        BaseBridge.printLog("VirtualDisplayManager", "MediaProjection session is no longer valid");
        VirtualDisplayManager.IListener iListener = virtualDisplayManager.listener;
        ProjectionState state = ProjectionStateHelper.getState(virtualDisplayManager);
        iListener.onStateChanged(state);
    }

    // Drops every pending session and tells each one that capture failed or could not start.
    static void notifyAllSessionsFailed(VirtualDisplayManager manager) {
        // Copying before clearing lets callbacks modify the manager's sessions without disturbing
        // this loop.
        Map<Surface, VirtualDisplayManager.Session> map = new HashMap<>(manager.sessions);
        manager.sessions.clear();
        for (VirtualDisplayManager.Session session : map.values()) {
            if (session.callback != null) {
                // A session with a virtual display had started capturing, so it gets an error; one
                // without never started and gets a failed start instead.
                if (session.virtualDisplay != null) {
                    session.callback.onCaptureError();
                    continue;
                }
                session.callback.onStartFinish(false, false);
            }
        }
        // Release runs only after every callback has been notified.
        manager.release();
    }
}
