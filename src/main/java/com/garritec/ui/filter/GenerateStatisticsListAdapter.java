/*
 * Renders each AnswerStatistics entry as a list row showing the user's answer and its percentage
 * followed by " %", reusing recycled rows through a tag-held holder. On each getView call the
 * color mode is re-read from the hosting activity when it is a LaunchTestActivity, replacing the
 * value passed to the constructor. The mode then picks the text colors and a striped background:
 * even positions get a solid mode color and odd positions get a drawable. Night, sepia and default
 * modes each have their own pair of backgrounds.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.AnswerStatistics;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.util.QbankEnums;

import java.util.List;

public class GenerateStatisticsListAdapter extends ArrayAdapter<AnswerStatistics>{

	private Activity context=null;
	private List<AnswerStatistics> statsList=null;
	private LayoutInflater inflater=null;
	private SharedPreferences pref=null;
	private boolean isTablet;
	/**
	 * Starts as the constructor value but is overwritten on every getView call when the context is
	 * a LaunchTestActivity, so the running test's mode wins.
	 */
	private int colorMode;
	
	/**
	 * Caches the two TextViews so findViewById runs only once per inflated row; later calls read
	 * them back from the row's tag.
	 */
	static class AnswerStatsHolder
	{
		TextView userAnswer;
		TextView percent;
	}
	
	public GenerateStatisticsListAdapter(Activity context,boolean isTablet,List<AnswerStatistics> statsList,int colorMode) {
		super(context, R.layout.generate_statistics_grid,statsList);
		this.context=context;
		this.isTablet = isTablet;
		this.statsList=statsList;
		this.colorMode=colorMode;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		AnswerStatsHolder holder = null;		
		inflater = context.getLayoutInflater();
		
		pref=PreferenceManager.getDefaultSharedPreferences(context);
		
		// Use the color mode of the running test, if any
				if(context instanceof LaunchTestActivity){
					colorMode = ((LaunchTestActivity)context).colorMode;
				}
		
		// A null convertView means there is no recycled row; the row is inflated against the
		// parent for layout params but not attached, because the list adds it itself.
		if (row == null) {
			row = inflater.inflate(R.layout.generate_statistics_grid, parent, false);
			holder = new AnswerStatsHolder();
			holder.userAnswer = (TextView) row.findViewById(R.id.userAnswerChoice);
			holder.percent = (TextView) row.findViewById(R.id.percent);
			row.setTag(holder);
		}
		else
		{
			holder=(AnswerStatsHolder)row.getTag();
		}
		
		// statsList is the same list handed to the ArrayAdapter constructor, so a position the
		// list asks for is within its size.
		AnswerStatistics itr=statsList.get(position);
		
		
       holder.userAnswer.setText(itr.getUserAnswer());
	   holder.percent.setText(itr.getPercentage());		  
		
		// Append "%"
		holder.percent.append(" %"); 
		
		pref = context.getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE);		
		
		//Night mode
		if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId())
        
         {
            holder.userAnswer.setTextColor(context.getResources().getColor(R.color.text_color_white));		
            holder.percent.setTextColor(context.getResources().getColor(R.color.text_color_white));
            	// In night mode even rows keep white text on the black default color, while odd
            	// rows switch to black text over the grey drawable; for example position 3 gives 3
            	// % 2 = 1, so black text on grey.
            	if(position % 2 == 0)
            	{	
            		  row.setBackgroundColor(context.getResources().getColor(R.color.black_mode_default));
            	}
            	else
            	{
            	      holder.userAnswer.setTextColor(context.getResources().getColor(R.color.text_color_black));		
                      holder.percent.setTextColor(context.getResources().getColor(R.color.text_color_black));
            		  row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_item_color_background_grey));
            	}
         }    
		 //sepia mode
		 else if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId())
				{
		          // Sepia stripes the background the same way but uses one text color for both
		          // even and odd rows, set after the background is chosen.
		          if(position % 2 == 0)
	            	{
	            		 row.setBackgroundColor(context.getResources().getColor(R.color.sepia_mode_default));
	            	}
					
		          else
				  {	  
						 row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_item_drawable_sepiamode));
			      }
		          
		         holder.userAnswer.setTextColor(context.getResources().getColor(R.color.text_color_in_sepia));
		         holder.percent.setTextColor(context.getResources().getColor(R.color.text_color_in_sepia));
				
		       }		
		      else
		      {	    		
	            	// Default mode sets only the background, leaving the text colors from the
	            	// inflated layout.
	            	if(position % 2 == 0)
	            	{	
	            		  row.setBackgroundColor(context.getResources().getColor(R.color.white));
	            	}
	            	else
	            	{
	            		  row.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_item_color_background_grey));
					}
			} 
		  return row;
	}
	
}
