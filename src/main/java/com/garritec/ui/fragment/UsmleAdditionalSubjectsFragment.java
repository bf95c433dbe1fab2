/*
 * Base class for the topic screens. The subclass inflates parentLayout and then calls
 * onCreateView, which reads the topic from the arguments. initializeViews then finds the shared
 * views and wires up the settings and text-size buttons. Page HTML is built in order with
 * buildHtmlHeader, the subclass's body, buildHtmlFooter and loadWebView. Player state
 * (shouldAutoPlay, currentPlayingPosition, isFullScreen) is updated by releasePlayer and
 * onSaveInstanceState and stored with the topic in RetainedFragment, which replaces whatever was
 * held before.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garritec.R;
import com.garritec.bean.TopicBean;
import com.garritec.customcontrol.players.MyExoPlayer;
import com.garritec.util.CommonUtils;

/**
 * Base of the screens that show a topic of a course of topics (subject review, Step 2 CS): the
 * topic's page in a web view or its video in a player, reading settings, and the topic and player
 * state kept across a re-creation in RetainedFragment. The subclass inflates parentLayout
 * (subject_review_fragment) before calling onCreateView, and shows the topic in initialize(). The
 * topic comes as the arguments "topicId" and "topicBean" (FragmentDrawer's topic tree).
 */
public abstract class UsmleAdditionalSubjectsFragment extends Fragment {

    /**
     * Steps of the reading settings' text size, in percent.
     */
    private static final int TEXT_ZOOM_STEP = 10;

    protected View parentLayout;
    protected View questionListLayout;
    protected WebView webview;
    protected VideoView playerView;
    protected View settingsView;
    protected View settingsPopup;
    protected StringBuilder htmlBuilder;
    protected MyExoPlayer myExoPlayer;
    protected int topicId;
    protected TopicBean topicBean;
    protected boolean isSaveIntanceState;
    protected boolean isInteractiveNotesFragment;
    protected boolean isPlayerOn;
    protected boolean isFullScreen;
    /**
     * True by default, so a topic's first video starts playing on its own.
     */
    protected boolean shouldAutoPlay = true;
    /**
     * Position to resume from, taken from the player and zeroed when a new topic starts over.
     */
    protected long currentPlayingPosition;

    /**
     * Shows the topic (topicId, topicBean), or nothing for no topic.
     */
    public abstract void initialize();

    /**
     * Plays the topic's video in playerView.
     */
    protected abstract void loadVideo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            topicId = arguments.getInt("topicId");
            topicBean = (TopicBean) arguments.getSerializable("topicBean");
        }
        // Returns the layout the subclass set up earlier; if it did not, this is null and the
        // fragment has no view.
        return parentLayout;
    }

    protected void initializeViews() {
        // Views can only be found after the subclass has inflated parentLayout; before that, this
        // does nothing.
        if (null == parentLayout) {
            return;
        }
        questionListLayout = parentLayout.findViewById(R.id.questionListLayout);
        webview = parentLayout.findViewById(R.id.webview);
        playerView = parentLayout.findViewById(R.id.playerView);
        settingsView = parentLayout.findViewById(R.id.settingsView);
        settingsPopup = parentLayout.findViewById(R.id.settingsPopup);
        settingsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings(view);
            }
        });
        parentLayout.findViewById(R.id.textSizeDownBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press changes the WebView's text zoom by 10 points: from the default 100 to
                // 90, then 80.
                webview.getSettings().setTextZoom(webview.getSettings().getTextZoom() - TEXT_ZOOM_STEP);
            }
        });
        parentLayout.findViewById(R.id.textSizeUpBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webview.getSettings().setTextZoom(webview.getSettings().getTextZoom() + TEXT_ZOOM_STEP);
            }
        });
    }

    /**
     * Opens the reading settings, or closes them when open.
     */
    protected void openSettings(View view) {
        // The popup's current visibility decides the next one, so repeated taps open and close it.
        CommonUtils.showHideGone(settingsPopup, settingsPopup.getVisibility() != View.VISIBLE);
    }

    protected void buildHtmlHeader() {
        htmlBuilder = new StringBuilder();
        // The viewport allows pinch zoom up to 3.5x. styles.css is relative, so it resolves
        // against the asset base URL given in loadWebView.
        htmlBuilder.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">")
                .append("</head><body style=\"padding:10px;\">");
        if (topicBean != null) {
            // The topic name is encoded so any markup in it shows as text inside the heading.
            htmlBuilder.append("<h3>").append(CommonUtils.encodeHTML(topicBean.getName())).append("</h3>");
        }
    }

    protected void buildHtmlFooter() {
        // Closes the tags opened by buildHtmlHeader, so it must come after the header and body
        // have been appended.
        htmlBuilder.append("</body></html>");
    }

    protected void loadWebView() {
        // With the asset folder as base, relative links in the page load from the app's assets.
        // The history URL keeps the page's back step on a blank page.
        webview.loadDataWithBaseURL("file:///android_asset/", htmlBuilder.toString(), "text/html", "utf-8", "about:blank");
    }

    /**
     * Stops the video of the topic shown before, keeping its position unless told to start over.
     */
    protected void releasePlayer(boolean resetPosition) {
        if (null != myExoPlayer) {
            // Without reset, the next video resumes where this one stopped and plays only if this
            // one was playing.
            shouldAutoPlay = myExoPlayer.isPlaying();
            currentPlayingPosition = resetPosition ? 0 : myExoPlayer.getCurrentPosition();
            myExoPlayer.release();
        }
        // With reset, the next video always starts at 0 and plays, whether or not a player
        // existed.
        if (resetPosition) {
            shouldAutoPlay = true;
            currentPlayingPosition = 0;
        }
    }

    /**
     * The player alone on the screen (no toolbar, no settings), or back in the page.
     */
    protected void switchToFullscreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (fullScreen) actionBar.hide();
            else actionBar.show();
        }
        // In full screen the topic tools are gone, leaving the player.
        CommonUtils.showHideGone(parentLayout.findViewById(R.id.topicToolsLayout), !fullScreen);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The player state is read only while a player is on; otherwise the values from the last
        // releasePlayer are saved.
        if (isPlayerOn && null != myExoPlayer) {
            shouldAutoPlay = myExoPlayer.isPlaying();
            currentPlayingPosition = myExoPlayer.getCurrentPosition();
        }
        Bundle savedData = new Bundle();
        savedData.putBoolean("isSaveIntanceState", true);
        savedData.putInt("topicId", topicId);
        savedData.putSerializable("topicBean", topicBean);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        savedData.putCharSequence("toolBarTitle", actionBar == null ? null : actionBar.getTitle());
        savedData.putBoolean("shouldAutoPlay", shouldAutoPlay);
        savedData.putLong("currentPlayingPosition", currentPlayingPosition);
        savedData.putBoolean("isFullScreen", isFullScreen);
        // Saved without merge, so each save replaces anything held before, including state not yet
        // popped.
        RetainedFragment.getInstance(getFragmentManager()).pushData(savedData, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != myExoPlayer) {
            // Released and set to null together with the view, so a new view starts with no
            // player.
            myExoPlayer.release();
            myExoPlayer = null;
        }
    }
}
