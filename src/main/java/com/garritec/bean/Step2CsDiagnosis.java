/*
 * Holds one diagnosis entry for the patient-notes form: a title, a sequence number and two lists
 * of findings, one from history and one from physical exam. The title and the two lists are
 * @Bindable, and their setters notify through BR ids. The sequence id is not observable.
 */
package com.garritec.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.garritec.BR;

import java.io.Serializable;

public class Step2CsDiagnosis extends BaseObservable implements Serializable {

    private String diagnosisTitle;
    private int sequenceId;
    private ObservableArrayList<String> historyFindingsList;
    private ObservableArrayList<String> physicalExamFindingsList;

    /**
     * Each findings list starts with three empty strings, giving bound views fixed slots to edit.
     * The title stays null until it is set. The notifications sent here have no observers yet.
     */
    public Step2CsDiagnosis(int sequenceId) {
        setHistoryFindingsList(new ObservableArrayList<>());
        setPhysicalExamFindingsList(new ObservableArrayList<>());
        for (int i = 0; i< 3; i++) {
            getHistoryFindingsList().add("");
            getPhysicalExamFindingsList().add("");
        }
        this.sequenceId = sequenceId;
    }

    @Bindable
    public String getDiagnosisTitle() {
        return diagnosisTitle;
    }

    public void setDiagnosisTitle(String diagnosisTitle) {
        this.diagnosisTitle = diagnosisTitle;
        notifyPropertyChanged(BR.diagnosisTitle);
    }

    @Bindable
    public ObservableArrayList<String> getHistoryFindingsList() {
        return historyFindingsList;
    }

    /**
     * Replacing the list notifies BR.historyFindingsList; adding to the current list relies on
     * ObservableArrayList's own callbacks instead.
     */
    public void setHistoryFindingsList(ObservableArrayList<String> historyFindingsList) {
        this.historyFindingsList = historyFindingsList;
        notifyPropertyChanged(BR.historyFindingsList);
    }

    @Bindable
    public ObservableArrayList<String> getPhysicalExamFindingsList() {
        return physicalExamFindingsList;
    }

    public void setPhysicalExamFindingsList(ObservableArrayList<String> physicalExamFindingsList) {
        this.physicalExamFindingsList = physicalExamFindingsList;
        notifyPropertyChanged(BR.physicalExamFindingsList);
    }

    public int getSequenceId() {
        return sequenceId;
    }

    /**
     * Sends no notification, so bound views do not see a changed id.
     */
    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }
}
