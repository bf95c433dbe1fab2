/*
 * Shows one topic as either a video in a player or HTML content in a web view, reusing the layout
 * and playback fields of its parent fragment. onCreateView inflates the layout and sets up the
 * views. It then restores any state kept in RetainedFragment and calls initialize, which picks the
 * video or web path from the topic's media type.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.garritec.R;
import com.garritec.bean.TopicBean;
import com.garritec.customcontrol.players.MyExoPlayer;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

public class Step2CSFragment extends UsmleAdditionalSubjectsFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentLayout = inflater.inflate(R.layout.subject_review_fragment, container, false);
        // parentLayout is assigned first because the initializeViews override only hides the
        // question list when parentLayout is non-null.
        super.onCreateView(inflater, container, savedInstanceState);

        initializeViews();
        // popData returns null when nothing was saved, and the fields then keep their current
        // values. Otherwise, saved values are restored, with autoplay defaulting to true and the
        // playing position to 0.
        Bundle savedData = RetainedFragment.getInstance(getFragmentManager()).popData();
        if (null != savedData) {
            isSaveIntanceState = savedData.getBoolean("isSaveIntanceState", false);
            topicId = savedData.getInt("topicId");
            topicBean = (TopicBean) savedData.getSerializable("topicBean");
            CharSequence title = savedData.getCharSequence("toolBarTitle");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
            shouldAutoPlay = savedData.getBoolean("shouldAutoPlay", true);
            currentPlayingPosition = savedData.getLong("currentPlayingPosition", 0L);
            isFullScreen = savedData.getBoolean("isFullScreen");
        }
        // initialize runs after the restore, so the restored topic, position and fullscreen flag
        // decide what loads.
        initialize();

        return parentLayout;
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        if (null != parentLayout) {
            questionListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initialize() {
        isInteractiveNotesFragment = false;
        // A topicId of 0 or less means no topic is selected, and the layout is made invisible
        // (keeping its space) instead of loading content.
        if (topicId > 0) {
            CommonUtils.showHideInvisible(parentLayout, true);
            // Any current player is released first, passing true unless a saved state is being
            // restored.
            releasePlayer(!isSaveIntanceState);

            if (topicBean.getMediaType() == QbankEnums.Step2CsMediaType.VIDEO) {
                CommonUtils.showHideGone(webview, false);
                CommonUtils.showHideGone(playerView, true);
                CommonUtils.showHideGone(settingsView, false);
                loadVideo();
            } else {
                // Non-video topics turn off the player and fullscreen flags, then build the page
                // in order: header, content, footer, and finally load it into the web view.
                isPlayerOn = false;
                isFullScreen = false;
                CommonUtils.showHideGone(webview, true);
                CommonUtils.showHideGone(playerView, false);
                CommonUtils.showHideGone(settingsView, true);
                buildHtmlHeader();
                getContentBasedOnContentType();
                buildHtmlFooter();
                loadWebView();
            }
        } else {
            CommonUtils.showHideInvisible(parentLayout, false);
        }
    }

    private void getContentBasedOnContentType() {
        // The topic's content is appended as-is between the header and footer.
        htmlBuilder.append(topicBean.getContent());
    }

    @Override
    protected void loadVideo() {
        isPlayerOn = true;
        // The player is created only once and reused for later topics.
        if (null == myExoPlayer) {
            myExoPlayer = new MyExoPlayer(getActivity(), playerView);
        }
        // For video topics the content field is appended to a base URL to form the media address;
        // the restored autoplay flag, position and fullscreen flag are passed through.
        myExoPlayer.loadPlayer(getActivity(), "https://media.example/video/step2cs/" + topicBean.getContent(), topicBean.getMediaType().getMediaTypeDesc(), playerView,
                shouldAutoPlay, currentPlayingPosition, isFullScreen);
        switchToFullscreen(isFullScreen);
    }

    @Override
    protected void openSettings(View view) {
        // settingsPopup may not exist yet on the first open; once it does, its feature section is
        // hidden before the parent shows the settings.
        if (null != settingsPopup) {
            CommonUtils.showHideGone(settingsPopup.findViewById(R.id.featureLayout), false);
        }
        super.openSettings(view);
    }

}
