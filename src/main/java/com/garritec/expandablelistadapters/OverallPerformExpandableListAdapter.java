/*
 * Builds a results summary from a CumPerformanceResult and serves it to an expandable list as
 * headed groups of label/value rows. The constructor picks the labels, formatted values and
 * per-group row counts for the chosen tab. initData then slices the flat label and value arrays
 * into one DataHolder array per header, keyed by header text. Every adapter callback maps a group
 * position to a header through the headers array and then looks up that header's rows in the map,
 * so the array and the map must stay in step. Views are inflated fresh through data binding on
 * every call, and convertView is not reused.
 */
package com.garritec.expandablelistadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.databinding.OverallPerformanceDataBlockHeaderBinding;
import com.garritec.databinding.OverallPerformanceDataBlockRowBinding;
import com.garritec.util.CommonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OverallPerformExpandableListAdapter extends BaseExpandableListAdapter {

    public static final String TAG = OverallPerformExpandableListAdapter.class.getSimpleName();

    private Context context;
    /**
     * Group titles in display order: group position i is headers[i], and each title is also the
     * key of that group's rows in datas.
     */
    private String[] headers;
    /**
     * Rows of each group, keyed by header text; header texts must be distinct, since a repeated
     * one would replace the earlier group's rows.
     */
    private Map<String, DataHolder[]> datas;
    /**
     * When true, the two percentile scores are shown without a trailing percent sign.
     */
    private boolean isSim;

    /**
     * tabItem 0 shows score and answer-change counts, plus a percentile group when both
     * trailing-letter strings are present. tabItem 1 shows question-bank usage and test counts.
     * Any other value leaves all arrays empty, so the list shows no groups.
     */
    public OverallPerformExpandableListAdapter(Context context, CumPerformanceResult result, int tabItem, boolean isSim) {
        this.context = context;
        this.isSim = isSim;

        // Empty defaults mean an unmatched tabItem still reaches initData with consistent
        // zero-length arrays.
        headers = new String[]{};
        String[] texts = new String[]{};
        String[] numbers = new String[]{};
        int[] rowsCounts = new int[]{};

        if (tabItem == 0) {
            // Both suffixes are spliced into the labels below: rank 85 with suffix "th" gives
            // "Your Score (85th rank)".
            if ((!CommonUtils.isNullOrEmpty(result.getOverallPercentileRankTrailingLetters())) && (!CommonUtils.isNullOrEmpty(result.getAvgPercentileRankTrailingLetters()))) { //check if percentile data is available
                headers = new String[]{"Your Score", "Answer Changes", "Percentile Rank"};
                texts = new String[]{"Total Correct", "Total Incorrect", "Total Omitted", "Correct to Incorrect", "Incorrect to Correct", "Incorrect to Incorrect",
                        String.format(Locale.US, "Your Score (%d%s rank)", result.getOverallPercentileRank(), result.getOverallPercentileRankTrailingLetters()),
                        String.format(Locale.US, "Median Score (%d%s rank)", result.getAvgPercentileRank(), result.getAvgPercentileRankTrailingLetters()),
                        "Your Average Time Spent (sec)", "Other's Average Time Spent (sec)"};
                // Index order must match texts: entries 0-2 feed the first group, 3-5 the second
                // and 6-9 the third, following rowsCounts {3, 3, 4}.
                numbers = new String[10];
                numbers[0] = String.valueOf(result.getCorrectCount());
                numbers[1] = String.valueOf(result.getIncorrectCount());
                numbers[2] = String.valueOf(result.getOmittedCount());
                numbers[3] = String.valueOf(result.getCorrecttoincorrect());
                numbers[4] = String.valueOf(result.getIncorrecttocorrect());
                numbers[5] = String.valueOf(result.getIncorrecttoincorrect());
                // A percent sign follows the score only when isSim is false; the median line below
                // applies the same rule with the condition inverted.
                numbers[6] = result.getOverallPercentileScore() + (isSim ? "" : "%");
                numbers[7] = result.getAvgPercentileScore() + (!isSim ? "%" : "");
                // Only the first entry of the average-time list is read, so that list must hold at
                // least one entry.
                numbers[8] = String.valueOf(result.getAvgTimeSpentInSeconds().get(0).getUser());
                numbers[9] = String.valueOf(result.getAvgTimeSpentInSeconds().get(0).getOthers());
                // The counts sum to 10, the length of texts and numbers, and initData consumes
                // them in sequence.
                rowsCounts = new int[]{3, 3, 4};
            } else {
                headers = new String[]{"Your Score", "Answer Changes"};
                texts = new String[]{"Total Correct", "Total Incorrect", "Total Omitted", "Correct to Incorrect", "Incorrect to Correct", "Incorrect to Incorrect",};
                numbers = new String[]{String.valueOf(result.getCorrectCount()),
                        String.valueOf(result.getIncorrectCount()),
                        String.valueOf(result.getOmittedCount()),
                        String.valueOf(result.getCorrecttoincorrect()),
                        String.valueOf(result.getIncorrecttocorrect()),
                        String.valueOf(result.getIncorrecttoincorrect())
                };
                rowsCounts = new int[]{3, 3};
            }
        } else if (tabItem == 1) {
            headers = new String[]{"QBank Usage", "Test Count"};
            texts = new String[]{"Used Questions", "Unused Questions", "Total Questions", "Test Created", "Tests Completed", "Suspended Tests"};
            numbers = new String[]{String.valueOf(result.getUsedQuestionCount()), String.valueOf(result.getUnusedQuestionCount()),
                    String.valueOf(result.getTotalQuestionCount()), String.valueOf(result.getTotalTestsCreated()),
                    String.valueOf(result.getTotalTestsCompleted()), String.valueOf(result.getTotalTestsSuspended())
            };
            // Two groups of three consume all six labels and values.
            rowsCounts = new int[]{3, 3};
        }
        initData(headers, texts, numbers, rowsCounts);

    }

    /**
     * One row: its label, its preformatted value, and id, its index in the flat arrays, which
     * getChildId returns.
     */
    private static class DataHolder {
        long id;
        String text;
        String number;

        DataHolder(long id, String text, String number) {
            this.id = id;
            this.text = text;
            this.number = number;
        }
    }

    /**
     * Walks the headers in order and gives each the next rowsCount entries of texts and numbers,
     * using one running index across all groups. With rowsCounts {3, 3, 4}, the first header gets
     * indices 0-2, the second 3-5 and the third 6-9. If the counts sum past the array lengths, the
     * copy throws ArrayIndexOutOfBoundsException. rowsCounts needs at least as many entries as
     * headers.
     */
    private void initData(final String[] headers, final String[] texts, final String[] numbers, final int[] rowsCounts) {
        datas = new HashMap<>();

        // Never reset between groups, so every row id is unique across the whole list.
        int id = 0;

        for (int i = 0; i < headers.length; i++) {
            String header = headers[i];

            int rowsCount = rowsCounts[i];

            DataHolder[] rows = new DataHolder[rowsCount];
            for (int j = 0; j < rowsCount; j++) {
                rows[j] = new DataHolder(id, texts[id], numbers[id]);
                id++;
            }

            datas.put(header, rows);
            headers[i] = header;
        }
    }

    /**
     * The group id is simply the position.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Returns the row's flat index: for example, the first row of the second group has id 3.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return datas.get(headers[groupPosition])[childPosition].id;
    }

    @Override
    public int getGroupCount() {
        // Counted from the map rather than from headers; the two agree as long as the header texts
        // are distinct.
        return datas.size();
    }

    @Override
    public DataHolder[] getGroup(int groupPosition) {
        return datas.get(headers[groupPosition]);
    }

    @Override
    public DataHolder getChild(int groupPosition, int childPosition) {
        return datas.get(headers[groupPosition])[childPosition];
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(headers[groupPosition]).length;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * A new header binding is inflated on every call, and the expansion flag is handed to the
     * binding along with the title.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String header = headers[groupPosition];
        LayoutInflater inflator = LayoutInflater.from(context);
        OverallPerformanceDataBlockHeaderBinding headerBinding = OverallPerformanceDataBlockHeaderBinding.inflate(inflator);
        headerBinding.setHeader(header);
        headerBinding.setIsExpanded(isExpanded);
        // Full width, fixed 50dp height
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) CommonUtils.convertDpToPixel(context.getResources(), 50));
        // Layout params are set here because inflating without a parent leaves the root without
        // any. The 50dp height is converted to pixels for the device density.
        headerBinding.getRoot().setLayoutParams(params);
        return headerBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OverallPerformExpandableListAdapter.DataHolder data = datas.get(headers[groupPosition])[childPosition];

        LayoutInflater inflator = LayoutInflater.from(context);
        OverallPerformanceDataBlockRowBinding rowBinding = OverallPerformanceDataBlockRowBinding.inflate(inflator);
        rowBinding.setText(data.text);
        rowBinding.setNumber(data.number);
        // Only a group's last row keeps its bottom spacer, which leaves a gap before the next
        // header. Each row is freshly inflated, so the spacer never has to be made visible again.
        if (childPosition != getChildrenCount(groupPosition) - 1) {
            rowBinding.bottomSpacing.setVisibility(View.GONE);
        }
        return rowBinding.getRoot();
    }
}
