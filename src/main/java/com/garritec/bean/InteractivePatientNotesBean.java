/*
 * Holds the state of an interactive patient-notes form so that data-binding views can follow it.
 * The state covers history and physical-exam notes, three diagnostic-study strings, three
 * diagnoses, the elapsed-time text, a submitted flag, the current section and a colour mode. Every
 * setter stores its value and then calls notifyPropertyChanged with the matching generated BR id,
 * which is how bound views learn of the change. Both the constructor and resetAndIntialize run
 * intializeData, so a fresh bean and a reset bean start with the same list shapes and flags.
 */
package com.garritec.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.garritec.BR;
import com.garritec.util.QbankEnums;

import java.io.Serializable;

public class InteractivePatientNotesBean extends BaseObservable implements Serializable {

    private String historyNotes;
    private String physicalExaminationNotes;
    private ObservableArrayList<String> diagnosticStudy;
    private ObservableArrayList<Step2CsDiagnosis> diagnosisList;
    private String              timeSpent;
    private boolean             isSubmitted;
    private QbankEnums.STEP2CS_SECTION section;
    /**
     * Stays 0 until setColorMode is called, and setColorMode never stores a value above 1.
     */
    private int colorMode;

    public InteractivePatientNotesBean() {
        intializeData();
    }

    /**
     * Builds new list objects instead of clearing the old ones, so views refresh through the
     * BR.diagnosticStudy and BR.diagnosisList notifications. Each list gets three slots; the
     * diagnoses receive sequence ids 1, 2 and 3 from i + 1.
     */
    private void intializeData() {
        setTimeSpent("00:00");
        setSubmitted(false);
        setSection(QbankEnums.STEP2CS_SECTION.HISTORY);
        setDiagnosticStudy(new ObservableArrayList<>());
        setDiagnosisList(new ObservableArrayList<>());
        for(int i = 0; i< 3; i++) {
            getDiagnosisList().add(new Step2CsDiagnosis(i + 1));
            getDiagnosticStudy().add("");
        }
    }

    /**
     * Only the reset path blanks the two note strings to "". After the constructor alone, they
     * stay null.
     */
    public void resetAndIntialize() {
        this.setHistoryNotes("");
        this.setPhysicalExaminationNotes("");
        intializeData();
    }

    @Bindable
    public String getHistoryNotes() {
        return historyNotes;
    }

    public void setHistoryNotes(String hpi) {
        this.historyNotes = hpi;
        notifyPropertyChanged(BR.historyNotes);
    }

    @Bindable
    public String getPhysicalExaminationNotes() {
        return physicalExaminationNotes;
    }

    public void setPhysicalExaminationNotes(String physicalExamination) {
        this.physicalExaminationNotes = physicalExamination;
        notifyPropertyChanged(BR.physicalExaminationNotes);
    }

    @Bindable
    public ObservableArrayList<String> getDiagnosticStudy() {
        return diagnosticStudy;
    }

    public void setDiagnosticStudy(ObservableArrayList<String> diagnosticStudies) {
        this.diagnosticStudy = diagnosticStudies;
        notifyPropertyChanged(BR.diagnosticStudy);
    }

    @Bindable
    public ObservableArrayList<Step2CsDiagnosis> getDiagnosisList() {
        return diagnosisList;
    }

    public void setDiagnosisList(ObservableArrayList<Step2CsDiagnosis> diagnosisList) {
        this.diagnosisList = diagnosisList;
        notifyPropertyChanged(BR.diagnosisList);
    }

    @Bindable
    public String getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(String timeSpent) {
        this.timeSpent = timeSpent;
        notifyPropertyChanged(BR.timeSpent);
    }

    @Bindable
    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
        notifyPropertyChanged(BR.submitted);
    }

    @Bindable
    public QbankEnums.STEP2CS_SECTION getSection() {
        return section;
    }

    public void setSection(QbankEnums.STEP2CS_SECTION section) {
        this.section = section;
        notifyPropertyChanged(BR.section);
    }

    @Bindable
    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        // Caps the value from above only. For example, 5 is stored as 1, while 0 or -2 are stored
        // unchanged.
        this.colorMode = colorMode > 1 ? 1 : colorMode;
        notifyPropertyChanged(BR.colorMode);

    }
}
