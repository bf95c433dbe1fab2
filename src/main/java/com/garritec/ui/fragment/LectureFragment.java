/*
 * Shows one lecture and keeps it in step with LectureViewModel. onActivityCreated resolves the
 * subscription, binds the view model and registers its observers, then asks the view model to load
 * the lecture; when the device is offline and the lecture is downloaded, it first reads the stored
 * copy from the repository. Each lectureLoadedEvent runs showLecture, which fills the notes,
 * starts the player and shows the document, either from the view model's cached HTML or by reading
 * the file. The player and the RxJava subscription belong to the view and are released in
 * onDestroyView, while the view model's lecture, HTML and search state outlive a re-creation of
 * the screen.
 */
package com.garritec.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.asynctasks.DocumentReaderAsyncTask;
import com.garritec.asynctasks.TaskDelegate;
import com.garritec.bean.Lecture;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.players.MyExoPlayer;
import com.garritec.databinding.LectureFragmentBinding;
import com.garritec.listeners.ServiceListener;
import com.garritec.ui.activity.FeedbackWindowActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.PopupWindowActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.RetrofitUtil;
import com.garritec.viewmodel.LectureViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * A lecture: its video (MyExoPlayer), its document with a search, and the user's notes on it,
 * loaded through LectureViewModel. It is shown in the subscription window from the lectures list
 * and in LecturePopupWindowActivity, with the lecture in the "LECTURE" argument. A downloaded
 * lecture plays its files from the device, and without a network it is read from there too. The
 * video's position is saved at the server, as the lecture's progress, when the lecture is left.
 * Feedback on the lecture opens FeedbackWindowActivity.
 */
public class LectureFragment extends Fragment implements ServiceListener {

    public static final String TAG = "LectureFragment";
    /**
     * The file types of Lecture.getLectureFilesMap.
     */
    private static final int VIDEO = 1, DOCUMENT = 2;

    private LectureFragmentBinding binding;
    private LectureViewModel lectureViewModel;
    private QbankApplication qbankApplication;
    private MyExoPlayer myExoPlayer;
    /**
     * The folder of the downloaded lecture, or null when it is not downloaded.
     */
    private File lectureFolder;
    /**
     * Only set on the offline path; disposed with the view so the stored-copy read cannot call
     * back into a dead screen.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LectureFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A finishing or detached activity gets no setup, and the early return leaves
        // lectureViewModel null, which onPause checks.
        if (getActivity() == null || getActivity().isFinishing()) return;
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        // Without an application or a subscription there is no API service or subscription id to
        // work with, so the user is sent back to login.
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return;
        }
        // Only the popup host registers as a listener, so stopService is reached only when the
        // lecture is shown in PopupWindowActivity.
        if (getActivity() instanceof ParentActivity) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            CommonUtils.hideAllToolbarOptions(getActivity());
        } else if (getActivity() instanceof PopupWindowActivity) {
            ((PopupWindowActivity) getActivity()).setServiceListener(this);
        }
        Lecture lecture = getArguments().getParcelable("LECTURE");
        // The view model is scoped to this fragment, so on a configuration change it still holds
        // the lecture, its HTML and the search state.
        lectureViewModel = ViewModelProviders.of(this).get(LectureViewModel.class);
        // A screen reused for another lecture drops the one it holds.
        if (lectureViewModel.lecture.get() != null && lectureViewModel.lecture.get().getLectureId() != lecture.getLectureId()) {
            lectureViewModel.resetValues();
        }
        // The API service must be in place before the observers and initializeLecture, which use
        // it to load and save.
        lectureViewModel.initializeApiService(qbankApplication.getApiService());
        binding.setViewModel(lectureViewModel);
        // Observers go in before any load starts, so a load that completes at once still reaches
        // showLecture.
        initializeObservers();
        initializeViews();

        int subscriptionId = qbankApplication.getSubscription().getSubscriptionId();
        String subscriptionName = qbankApplication.getSubscription().getName();
        // The lecture passed in the arguments only says whether it is downloaded; the folder is
        // looked up per subscription and lecture id.
        lectureFolder = lecture.isDownLoaded() ? lectureViewModel.lectureRepository.getLectureFolder(subscriptionId, lecture.getLectureId()) : null;
        // All three must hold: a downloaded copy, no lecture already in the view model, such as
        // one kept across a rotation, and no network. Otherwise the view model loads the lecture
        // directly.
        if (lectureFolder != null && lectureViewModel.lecture.get() == null && !CommonUtils.isNetworkAvailable(getActivity())) {
            disposable = lectureViewModel.lectureRepository.getDownloadedLectures(subscriptionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Lecture>>() {
                        @Override
                        public void accept(List<Lecture> downloadedLectures) throws Exception {
                            for (Lecture downloadedLecture : downloadedLectures) {
                                // Only the stored lecture whose id matches is parsed and put into
                                // the view model; if there are no matches, the view model's
                                // lecture stays null.
                                if (downloadedLecture.getLectureId() == lecture.getLectureId()) {
                                    RetrofitUtil.parseLecture(downloadedLecture, subscriptionName, false);
                                    RetrofitUtil.parseLecutreFilesMap(downloadedLecture);
                                    lectureViewModel.lecture.set(downloadedLecture);
                                }
                            }
                            // Runs whether or not a match was found, with the stored copy already
                            // set in the view model if there was one.
                            lectureViewModel.initializeLecture(lecture.getLectureId(), subscriptionName);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {
                            // A failed read of the stored lectures falls back to the same load as
                            // the online path.
                            lectureViewModel.initializeLecture(lecture.getLectureId(), subscriptionName);
                        }
                    });
        } else {
            lectureViewModel.initializeLecture(lecture.getLectureId(), subscriptionName);
        }
    }

    private void initializeObservers() {
        lectureViewModel.lectureLoadedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showLecture();
            }
        });

        lectureViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                // Only one custom dialog is shown at a time; a null exception shows nothing.
                if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) || exception == null) return;
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                // A user-facing error shows its own title (when present) and message with just an
                // OK button; a technical one shows the generic technical-error dialog.
                if (!exception.isTechnicalError()) {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    if (!CommonUtils.isNullOrEmpty(exception.getTitle()))
                        customDialogFragment.setTitle(exception.getTitle());
                    customDialogFragment.setMessage(exception.getMessage());
                    customDialogFragment.setDisplayNegativeButton(false);
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                }
                customDialogFragment.show(getActivity());
            }
        });
    }

    private void initializeViews() {
        binding.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flips the flag; the bound layout reacts to it, and showLecture passes it to
                // the player when it loads.
                lectureViewModel.isVideoInFullScreen.set(!lectureViewModel.isVideoInFullScreen.get());
            }
        });
        binding.saveNotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Lecture lecture = lectureViewModel.lecture.get();
                if (lecture == null) return;
                // stored HTML-encoded, as the lecture notes screen stores a note
                lecture.setUserNotes(CommonUtils.encodeHTML(binding.notesEditText.getText().toString().trim()));
                lectureViewModel.saveLectureNotes(lecture);
                CommonUtils.closeKeyBoard(getActivity());
            }
        });
        binding.getRoot().findViewById(R.id.lectureFeedbackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Lecture lecture = lectureViewModel.lecture.get();
                if (lecture == null) return;
                startActivity(new Intent(getActivity(), FeedbackWindowActivity.class)
                        .putExtra("testOrTopicId", lecture.getLectureId())
                        .putExtra("courseContentTypeId", QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId())
                        .putExtra("topicName", lecture.getTitle()));
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is kept both as a plain field and in the observable that the layout
                // binds to, and is then searched in the page. The match count comes back through
                // the find listener below.
                lectureViewModel.currentSearchQuery = query;
                lectureViewModel.searchQuery.set(query);
                binding.documentWebView.findAllAsync(query);
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every edit passes through clearSearch. Emptying the box also drops the
                // remembered query, the shown count and the page's highlights.
                lectureViewModel.clearSearch(newText);
                if (newText.isEmpty()) {
                    lectureViewModel.currentSearchQuery = "";
                    lectureViewModel.clearNumberOfSearchResults();
                    binding.documentWebView.clearMatches();
                }
                return true;
            }
        });
        binding.documentWebView.setFindListener(new WebView.FindListener() {
            @Override
            public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                // The listener may be called while counting is still going on; only the final
                // total is shown.
                if (isDoneCounting) {
                    lectureViewModel.setNumberOfSearchResults(String.valueOf(numberOfMatches));
                }
            }
        });
    }

    private void showLecture() {
        Lecture lecture = lectureViewModel.lecture.get();
        // The load event can arrive after the screen has lost its activity; nothing is shown then.
        if (lecture == null || getActivity() == null) return;
        if (getActivity() instanceof PopupWindowActivity) {
            ((PopupWindowActivity) getActivity()).setActivityHeader(lecture.getChapterNumber() + " " + lecture.getTitle());
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(lecture.getTitle());
        }
        // The notes are stored HTML-encoded. Newlines become <br> first because HTML would turn a
        // raw newline into a space, then fromHtml decodes the text and toString drops any styling,
        // so the box holds plain text again.
        binding.notesEditText.setText(lecture.getUserNotes() == null ? null : HtmlCompat.fromHtml(lecture.getUserNotes().replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());

        String video = file(lecture, VIDEO);
        // Without a video file, the player and its full-screen button are gone from the layout.
        CommonUtils.showHideGone(binding.videoView, video != null);
        CommonUtils.showHideGone(binding.fullScreenButton, video != null);
        if (video != null) {
            // One player serves the view's whole life, so a second load event reuses it.
            // onDestroyView releases it and sets it to null.
            if (myExoPlayer == null) {
                myExoPlayer = new MyExoPlayer(getActivity(), binding.videoView);
            }
            // Resumes at the lecture's saved position, which onPause keeps updated even when it
            // cannot reach the server.
            myExoPlayer.loadPlayer(getActivity(), video, "VIDEO", binding.videoView, true, lecture.getVideoPosition(),
                    lectureViewModel.isVideoInFullScreen.get());
        }

        String document = file(lecture, DOCUMENT);
        // HTML already read, for example before a rotation, is shown again without re-reading the
        // file.
        if (lectureViewModel.htmlDocumentText.get() != null) {
            showDocument(lectureViewModel.htmlDocumentText.get());
        } else if (document != null) {
            DocumentReaderAsyncTask documentReaderAsyncTask = new DocumentReaderAsyncTask(getActivity(), true);
            documentReaderAsyncTask.setDelegate(new TaskDelegate() {
                @Override
                public void taskComplete(Object obj) {
                    // Cached even when the read gave null; a null cache makes the next showLecture
                    // read the file again.
                    lectureViewModel.htmlDocumentText.set((StringBuilder) obj);
                    if (obj != null) {
                        showDocument((StringBuilder) obj);
                    }
                }
            });
            documentReaderAsyncTask.execute(document);
        }
    }

    private void showDocument(StringBuilder htmlDocumentText) {
        // Marks the document as present for the bound layout before the page is loaded.
        lectureViewModel.isHtmlAvailable.set(true);
        binding.documentWebView.loadDataWithBaseURL(null, htmlDocumentText.toString(), "text/html", "UTF-8", null);
    }

    /**
     * The address of the lecture's file of the type: the downloaded file when the lecture is on the
     * device, else its URL; null when the lecture has none.
     */
    private String file(Lecture lecture, int fileTypeId) {
        String url = lecture.getLectureFilesMap().get(fileTypeId);
        // A lecture without a downloaded folder keeps the server URL unchanged.
        if (url == null || lectureFolder == null) return url;
        // Only the name after the last slash is kept: a URL ending in /media/intro.mp4 becomes
        // intro.mp4 in lectureFolder, as a file: URI. A name with no slash gives index -1 + 1 = 0,
        // so the whole string is used.
        return new File(lectureFolder, url.substring(url.lastIndexOf('/') + 1)).toURI().toString();
    }

    /**
     * Leaving the lecture keeps the video's position as the lecture's progress at the server.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A null view model means setup stopped early, so there is nothing to save.
        Lecture lecture = lectureViewModel == null ? null : lectureViewModel.lecture.get();
        if (myExoPlayer != null && lecture != null) {
            myExoPlayer.pause();
            // The position is stored on the view model's lecture itself, so a later showLecture
            // resumes from it even if the save below is skipped.
            lecture.setVideoPosition(myExoPlayer.getCurrentPosition());
            // Offline, the position is kept only in memory and is not sent.
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                lectureViewModel.saveLecture(lecture);
            }
        }
    }

    /**
     * The lecture window is left for another app: the video stops.
     */
    @Override
    public void stopService() {
        if (myExoPlayer != null) {
            myExoPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myExoPlayer != null) {
            myExoPlayer.release();
            myExoPlayer = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
