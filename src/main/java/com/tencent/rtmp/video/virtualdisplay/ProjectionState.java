/*
 * Type of the value that VirtualDisplayManager.IListener.onStateChanged receives.
 */
package com.tencent.rtmp.video.virtualdisplay;

// How the projection ended: STOPPED with no display on it, INTERRUPTED while displays were capturing.
public enum ProjectionState {
    STOPPED,
    INTERRUPTED
}
