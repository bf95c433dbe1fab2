/*
 * Turns a list of TestRecord objects into RecyclerView rows and picks one of two row layouts. The
 * choice comes from the showTestTypeTabs resource flag and whether the adapter was built for
 * Exam_Sim tests. The test-type layout gets the whole record through data binding. The
 * section-type layout is filled by hand: it shows a score percentage or a Start, Resume or Wait
 * action, based on the record's ended and started flags and, for records with a block id, on the
 * record in the row before it. The static setData swaps in a new list and writes its size into the
 * view model's numOfTest, which the constructor gave to the toolbar binding. Row taps go to the
 * ItemClickListener with the adapter position.
 */
package com.garritec.recycleradapters;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.TestRecord;
import com.garritec.databinding.PreviousTestBinding;
import com.garritec.databinding.PreviousTestGridBinding;
import com.garritec.databinding.PreviousTestGridTestTypeBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.PreviousTestViewModel;

import java.util.List;

/**
 * <b>PreviousTestRecyclerAdapter</b>
 * previous test RecyclerAdapter
 */
public class PreviousTestRecyclerAdapter extends RecyclerView.Adapter<PreviousTestRecyclerAdapter.PreviousTestViewHolder> {
    /**
     * Read by position while binding. It may be null, and getItemCount then reports zero rows.
     * setData replaces the whole list.
     */
    private List<TestRecord> testRecordList;
    private PreviousTestViewModel previousTestViewModel;
    private SubscriptionActivity subscriptionActivity;
    private boolean isTablet;
    /**
     * Read once from the activity in the constructor. NCLEX lets an unstarted block show Start
     * even when the row before it has not ended. CPA adds the question type text on tablets.
     */
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * On tablets this decides whether subDivTxt is shown at all.
     */
    private boolean isSystemAllowed;
    private ItemClickListener clickListener;
    /**
     * Together with the showTestTypeTabs resource this picks the row layout, and it stays fixed
     * for the adapter's life.
     */
    private QbankEnums.TestTypes testTypes;

    public PreviousTestRecyclerAdapter(SubscriptionActivity subscriptionActivity,
                                       List<TestRecord> testRecordList, PreviousTestViewModel previousTestViewModel,
                                       boolean isTablet, boolean isSystemAllowed, QbankEnums.TestTypes testTypes,
                                       ItemClickListener itemClickListener,
                                       PreviousTestBinding viewDataBindingPrev) {
        this.subscriptionActivity = subscriptionActivity;
        this.testRecordList = testRecordList;
        this.isTablet = isTablet;
        this.topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
        this.isSystemAllowed = isSystemAllowed;
        this.previousTestViewModel = previousTestViewModel;
        this.clickListener = itemClickListener;
        this.testTypes = testTypes;
        // Hands the toolbar the same numOfTest object that setNumOfTest later updates, so later
        // list sizes are written to what the toolbar binding holds.
        viewDataBindingPrev.toolbar.setNumOfTest(previousTestViewModel.numOfTest);
    }

    @Override
    public PreviousTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder must test this same condition. Each holder has only one of its two
        // bindings set, so binding through the other would hit a null field. viewType is ignored,
        // so every row in one adapter uses the same layout.
        if (subscriptionActivity.getResources().getBoolean(R.bool.showTestTypeTabs) && testTypes == QbankEnums.TestTypes.Exam_Sim) {
            return new PreviousTestViewHolder(
                    PreviousTestGridTestTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new PreviousTestViewHolder(
                    PreviousTestGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(PreviousTestViewHolder previousTestViewHolder, int position) {
        if (subscriptionActivity.getResources().getBoolean(R.bool.showTestTypeTabs) && testTypes == QbankEnums.TestTypes.Exam_Sim) {
            previousTestViewHolder.bindDataTestType(position);
        } else {
            previousTestViewHolder.bindDataSectionType(position);
        }
    }

    @Override
    public int getItemCount() {
        return testRecordList == null ? 0 : testRecordList.size();
    }


    /**
     * No adapter attached does nothing, and an adapter of another class fails the cast. The list
     * must be non-null because its size is read; for example, 12 records set numOfTest to 12.
     */
    public static void setData(RecyclerView recyclerView, List<TestRecord> allTestRecordList) {
        PreviousTestRecyclerAdapter adapter = (PreviousTestRecyclerAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setData(allTestRecordList);
            adapter.setNumOfTest(allTestRecordList.size());
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so no change positions need to be computed.
     */
    public void setData(List<TestRecord> allTestRecordList){
        this.testRecordList = allTestRecordList;
        this.notifyDataSetChanged();
    }

    public void setNumOfTest(int numOfTest){
        previousTestViewModel.numOfTest.set(numOfTest);
    }

    /**
     * Only the binding that matches the constructor used is set; the other stays null for the
     * holder's life.
     */
    class PreviousTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PreviousTestGridBinding viewDataBindingSectionType;
        private PreviousTestGridTestTypeBinding viewDataBindingTestType;

        PreviousTestViewHolder(PreviousTestGridBinding viewDataBindingTest) {
            super(viewDataBindingTest.getRoot());
            viewDataBindingSectionType = viewDataBindingTest;
            viewDataBindingTest.getRoot().setOnClickListener(this);
        }

        PreviousTestViewHolder(PreviousTestGridTestTypeBinding viewDataBindingTest) {
            super(viewDataBindingTest.getRoot());
            viewDataBindingTestType = viewDataBindingTest;
            viewDataBindingTest.getRoot().setOnClickListener(this);
        }

        void bindDataSectionType(int position) {
            // Re-enabled on every bind because a recycled holder may have been disabled by the
            // Wait branch below.
            viewDataBindingSectionType.getRoot().setEnabled(true);
            TestRecord testRecord = testRecordList.get(position);
            QbankEnums.TestMode testMode = testRecord.getTestModeEnum();
            String testQuestionType = testRecord.getQuestionModeString();

            // A nonzero block id gets the record name plus a Start, Resume or score display. A
            // zero block id gets a title built from the serial number in the else branch.
            if (testRecord.getBlockId() != 0) {
                viewDataBindingSectionType.testIndex.setText(testRecord.getTestName());
                viewDataBindingSectionType.prevTestScorePerLayout.setVisibility(View.GONE);
                viewDataBindingSectionType.previousTestResume.setVisibility(View.VISIBLE);

                // Ended records hide the action and show the percentile with a percent sign; for
                // example, 72 is shown as "72%".
                if (testRecord.isEnded()) {
                    viewDataBindingSectionType.previousTestResume.setVisibility(View.GONE);
                    viewDataBindingSectionType.prevTestScorePerLayout.setVisibility(View.VISIBLE);
                    long percentile = testRecord.getPercentile();
                    viewDataBindingSectionType.previousTestScorePer.setText(String.valueOf(percentile));
                    viewDataBindingSectionType.previousTestScorePer.append("%");

                } else if (!testRecord.isEnded() && testRecord.isStarted()) {
                    viewDataBindingSectionType.previousTestResume.setText(subscriptionActivity.getString(R.string.resumeSim));
                } else {
                    // An unstarted record looks at the row just above it. It shows Start for the
                    // first row, or when that previous record has ended, or for NCLEX. Otherwise
                    // it shows Wait in grey and disables the row root.
                    TestRecord prevRecord = null;
                    if (position > 0) {
                        prevRecord = testRecordList.get(position - 1);
                    }

                    if (prevRecord != null) {
                        if (prevRecord.isEnded() || topLevelProduct == QbankEnums.TopLevelProduct.NCLEX) {
                            viewDataBindingSectionType.previousTestResume.setText(subscriptionActivity.getString(R.string.start));

                        } else {
                            viewDataBindingSectionType.previousTestResume.setText(subscriptionActivity.getString(R.string.wait));
                            viewDataBindingSectionType.previousTestResume.setTextColor(Color.rgb(191, 191, 191));
                            viewDataBindingSectionType.getRoot().setEnabled(false);
                        }
                    } else {
                        //first record
                        viewDataBindingSectionType.previousTestResume.setText(subscriptionActivity.getString(R.string.start));
                    }
                }

                if (isTablet)
                    viewDataBindingSectionType.testModeTxt.setText(CommonUtils.getTestModeString(testMode));
                else {
                    viewDataBindingSectionType.noOfQuestions.append(" (");
                    viewDataBindingSectionType.noOfQuestions.append(CommonUtils.getTestModeString(testMode));
                    viewDataBindingSectionType.noOfQuestions.append(")");
                }
            } else {
                // The title is "serial - name", with the name parsed as HTML. Without a name it is
                // "serial - parent#index" when the parent id is positive, else "serial - #index";
                // for example, serial 5, parent 0 and index 3 give "5 - #3". Appending the parsed
                // HTML to a StringBuilder keeps only its text.
                StringBuilder testIndex = new StringBuilder();

                String testName = testRecord.getTestSLNo()+" - ";

                if(!CommonUtils.isNullOrEmpty(testRecord.getTestName()))
                    testIndex.append(testName).append(Html.fromHtml(testRecord.getTestName()));
                else if (testRecord.getParentTestRecordId() > 0)
                    testIndex.append(testName).append(testRecord.getParentTestRecordId()).append("#").append(testRecord.getTestIndex());
                else
                    testIndex.append(testName).append("#").append(testRecord.getTestIndex());

                viewDataBindingSectionType.testIndex.setText(testIndex.toString());

                // On phones this closes the parenthesis that testModeTxt opens below, so the row
                // reads "(mode, type)". On tablets it gives ", mode", and testModeTxt holds the
                // question type.
                String modeText = isTablet ? String.format(", %s", CommonUtils.getTestModeString(testMode)) : String.format("%s)", testQuestionType);

                viewDataBindingSectionType.modeTV.setText(modeText);

                if (testRecord.isEnded()) {
                    viewDataBindingSectionType.previousTestResume.setVisibility(View.GONE);
                    viewDataBindingSectionType.prevTestScorePerLayout.setVisibility(View.VISIBLE);
                    long percentile = testRecord.getPercentile();
                    viewDataBindingSectionType.previousTestScorePer.setText(String.valueOf(percentile));
                    viewDataBindingSectionType.previousTestScorePer.append("%");
                } else {
                    // Both views are set in both branches because a recycled holder may still show
                    // the other state.
                    viewDataBindingSectionType.prevTestScorePerLayout.setVisibility(View.GONE);
                    viewDataBindingSectionType.previousTestResume.setVisibility(View.VISIBLE);
                }

            }

            // When the date is null or empty, the date view is not touched.
            if (!CommonUtils.isNullOrEmpty(testRecord.getTestDate()))
                viewDataBindingSectionType.testDate.setText(Html.fromHtml(testRecord.getTestDate()));

            if (isTablet) {
                if (topLevelProduct == QbankEnums.TopLevelProduct.CPA){
                    CommonUtils.showHideGone(viewDataBindingSectionType.questionTypeTxt, true);
                    viewDataBindingSectionType.questionTypeTxt.setText(testRecord.getTestTypeName());
                }

                // The count replaces the view's text; for example, 40 becomes "40 Questions".
                viewDataBindingSectionType.noOfQuestions.setText(String.valueOf(testRecord.getTotalQuestions()));
                viewDataBindingSectionType.noOfQuestions.append(" Questions");

                if (testRecord.getBlockId() == 0)
                    viewDataBindingSectionType.testModeTxt.setText(testQuestionType);

                // Category names are cut to 35 characters, or to 30 on 7-inch tablets.
                int categoryMaxLength = 35;
                if (QbankEnums.DEVICE_TYPE.TABLET_7_INCH.equals(CommonUtils.getDeviceType(subscriptionActivity))) {
                    categoryMaxLength = 30;
                }

                // These views may not exist in every layout variant, so their binding fields can
                // be null.
                if (viewDataBindingSectionType.superDivTxt != null)
                    CommonUtils.trimToMaxLengthTextView(testRecord.getSuperDivName(), viewDataBindingSectionType.superDivTxt, categoryMaxLength);
                if (viewDataBindingSectionType.subDivTxt != null) {
                    if (isSystemAllowed) {
                        viewDataBindingSectionType.subDivTxt.setVisibility(View.VISIBLE);
                        // An empty or null sub-division name is shown as "N/A".
                        CommonUtils.trimToMaxLengthTextView(CommonUtils.isNullOrEmpty(testRecord.getSubDivName()) ? "N/A" : testRecord.getSubDivName(), viewDataBindingSectionType.subDivTxt, categoryMaxLength);
                    } else {
                        viewDataBindingSectionType.subDivTxt.setVisibility(View.GONE);
                    }
                }
            } else {
                viewDataBindingSectionType.noOfQuestions.setText(String.valueOf(testRecord.getTotalQuestions()));
                viewDataBindingSectionType.noOfQuestions.append(" Questions");

                if (testRecord.getBlockId() == 0) {
                    // Phone rows without a block id open "(mode, " here, and modeTV completes it
                    // with "type)".
                    viewDataBindingSectionType.testModeTxt.setText(String.format("(%s, ", CommonUtils.getTestModeString(testMode)));
                    viewDataBindingSectionType.testModeTxt.setVisibility(View.VISIBLE);
                }

            }

        }

        void bindDataTestType(int position) {
            // The whole test-type row comes from the binding's testRecord variable; only the
            // enabled state is reset by hand.
            viewDataBindingTestType.getRoot().setEnabled(true);
            TestRecord testRecord = testRecordList.get(position);
            viewDataBindingTestType.setTestRecord(testRecord);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Sends the adapter position, not a record id, so the listener must look it up in
                // the current list.
                clickListener.onClick(v, getAdapterPosition());
            }
        }
    }

}
