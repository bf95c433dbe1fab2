package com.garritec.customcontrol.players;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's video player for lectures and topics. It plays through Android's own media classes: a
 * VideoView (MediaPlayer) with the platform's MediaController, from a given position.
 */
public class MyExoPlayer {

    private VideoView playerView;

    public MyExoPlayer(FragmentActivity activity, VideoView playerView) {
        this.playerView = playerView;
        MediaController mediaController = new MediaController(activity);
        mediaController.setAnchorView(playerView);
        playerView.setMediaController(mediaController);
    }

    /**
     * Loads the video at the address (a URL or a file path) into the player view, and once it is
     * ready seeks to the position (milliseconds) and, with autoPlay, starts it. The media type and
     * the full-screen flag are the caller's: the player view fills whatever its screen gives it.
     */
    public void loadPlayer(FragmentActivity activity, String url, String mediaTypeDesc, VideoView playerView, final boolean autoPlay,
                           final long position, boolean isFullScreen) {
        this.playerView = playerView;
        playerView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                MyExoPlayer.this.playerView.seekTo((int) position);
                if (autoPlay) {
                    MyExoPlayer.this.playerView.start();
                }
            }
        });
        playerView.setVideoURI(Uri.parse(url));
    }

    /**
     * Milliseconds from the start of the video.
     */
    public long getCurrentPosition() {
        return playerView.getCurrentPosition();
    }

    public void pause() {
        playerView.pause();
    }

    public void releasePlayer() {
        playerView.stopPlayback();
    }
}
