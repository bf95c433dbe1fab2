/*
 * Drives a VideoView with one platform MediaController, created once per instance. loadPlayer
 * binds the controller to the given view and starts the video. The remaining methods forward to
 * whichever view was bound last: the constructor's view until loadPlayer replaces it.
 */
package com.garritec.customcontrol.players;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

/**
 * Plays a topic's video from its address in the player view, with the platform's media controls:
 * from a position, started at once or left paused.
 */
public class MyExoPlayer {

    private final MediaController mediaController;
    private VideoView playerView;

    public MyExoPlayer(FragmentActivity activity, VideoView playerView) {
        this.playerView = playerView;
        mediaController = new MediaController(activity);
    }

    /**
     * @param mediaTypeDesc     the kind of media ("video"), told to accessibility services
     * @param playWhenReady     start playing once loaded, or wait for the user
     * @param playbackPosition  where to start, in milliseconds
     * @param isFullScreen      the player fills the screen; the controls then stay with it
     */
    public void loadPlayer(FragmentActivity activity, String url, String mediaTypeDesc, VideoView playerView,
                           boolean playWhenReady, long playbackPosition, boolean isFullScreen) {
        this.playerView = playerView;
        // Anchoring the controller to the view places its controls over the video.
        mediaController.setAnchorView(playerView);
        playerView.setMediaController(mediaController);
        playerView.setContentDescription(mediaTypeDesc);
        playerView.setVideoURI(Uri.parse(url));
        // Seeks before any start, so playback begins at the saved position instead of the
        // beginning. The position is narrowed to int for VideoView.
        playerView.seekTo((int) playbackPosition);
        if (playWhenReady) {
            playerView.start();
        }
        // The screen stays awake only in full screen; a later load without full screen lets it
        // sleep again.
        playerView.setKeepScreenOn(isFullScreen);
    }

    public boolean isPlaying() {
        return playerView.isPlaying();
    }

    public long getCurrentPosition() {
        return playerView.getCurrentPosition();
    }

    public void pause() {
        playerView.pause();
    }

    /**
     * Stops the video and lets go of it.
     */
    public void release() {
        // The controls are hidden first so they do not stay on screen over a stopped view.
        mediaController.hide();
        playerView.stopPlayback();
    }
}
