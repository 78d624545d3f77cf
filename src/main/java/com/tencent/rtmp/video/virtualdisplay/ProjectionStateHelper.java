/*
 * Maps a manager's session map to a state: empty gives STOPPED, otherwise INTERRUPTED.
 */
package com.tencent.rtmp.video.virtualdisplay;

final class ProjectionStateHelper {
    static ProjectionState getState(VirtualDisplayManager manager) {
        return manager.sessions.isEmpty() ? ProjectionState.STOPPED : ProjectionState.INTERRUPTED;
    }
}
