/*
 * Loads smartpath statistics through StatisticsRepository and shows them, filtered by status type,
 * through data binding. getSmartpathStats rounds each item's scores and resolves its status type,
 * keeps the full reply in originalList, then rebuilds smartpathStatsList from it. applyFilters
 * updates the radio-button look and the selected filter, then rebuilds the same list. initialize
 * must run before getSmartpathStats, because the repository is created there.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.garritec.R;
import com.garritec.bean.SmartpathStats;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.StatisticsRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetSmartpathStatsViewModel extends BaseViewModel {

    /**
     * Bound list the screen shows, rebuilt from originalList each time the data or the filter
     * changes.
     */
    public ObservableList<SmartpathStats> smartpathStatsList = new ObservableArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public ObservableBoolean isPerformanceHeaderExpanded = new ObservableBoolean(true);
    /**
     * Status type id to show, taken from the id of the tapped filter view; 0 shows every item.
     */
    public int filterBySelectedPosition = 0;
    private StatisticsRepository statisticsRepository;
    private Disposable disposable;
    /**
     * Unfiltered copy of the last reply, so filters can be switched without a new request.
     */
    private List<SmartpathStats> originalList = new ArrayList<>();

    public GetSmartpathStatsViewModel(Application application) {
        super(application);
    }

    public void initialize(ApiService apiService) {
        statisticsRepository = new StatisticsRepository(apiService);
    }


    public void getSmartpathStats() {
        loading.set(true);
        statisticsRepository.getSmartpathStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SmartpathStats>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<SmartpathStats> replyList) {
                        for(SmartpathStats dto : replyList){
                            // Math.round rounds half up before the cast, e.g. a target score of
                            // 72.5 becomes 73 and 72.4 becomes 72.
                            dto.setTargetScore((int) Math.round(dto.getTargetScoreDouble()));
                            dto.setUserScore((int) Math.round(dto.getUserScoreDouble()));
                            // getSmartPathList compares the resolved status type against the
                            // filter, so it must be set before the list is rebuilt.
                            dto.setStatusType(QbankEnums.CpaStatusTypes.getStatusType (dto.getStatusTypeId ()));
                        }
                        originalList.clear();
                        originalList.addAll (replyList);
                        // Reapplies the current filter to the new data, so a filter picked before
                        // the reply arrives still holds.
                        getSmartPathList ();
                    }

                    @Override
                    public void onError(Throwable error) {
                        loading.set(false);
                        try {
                            // Anything validateResponse throws is converted by ExceptionHandler
                            // and posted once through exception.
                            validateResponse(error);
                        } catch (Exception e) {
                            exception.setValue(ExceptionHandler.handleException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                    }
                });
    }

    /**
     * Treats the id of the tapped view as the status type id to filter by. Its radio indicator is
     * drawn selected, and the previously selected row inside viewById is drawn unselected unless
     * it is the same view. The list is then rebuilt, so tapping a row with id 3 keeps only items
     * whose status type id is 3.
     */
    public void applyFilters(View view, LinearLayout viewById) {
        ((View)(view.findViewById(R.id.listViewRadioButton))).setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.radiobutton_selected));
        if (filterBySelectedPosition >= 0) {
            View viewByPosition = viewById.findViewById(filterBySelectedPosition);
            if (viewByPosition != null && viewByPosition != view)
            {
                ((View)(viewByPosition.findViewById(R.id.listViewRadioButton))).setBackgroundDrawable(getApplication().getResources().getDrawable(R.drawable.radiobutton_unselected));
            }
        }
        filterBySelectedPosition = view.getId();
        getSmartPathList ();
    }

    private void getSmartPathList(){
        smartpathStatsList.clear();
        // Position 0 skips the comparison and copies every item.
        if(filterBySelectedPosition == 0){
            smartpathStatsList.addAll(originalList);
            return;
        }
        for (SmartpathStats statusDto : originalList) {
           if(statusDto.getStatusType().getStatusTypeId() == filterBySelectedPosition)
               smartpathStatsList.add(statusDto);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the subscription from the latest getSmartpathStats call is held here.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
