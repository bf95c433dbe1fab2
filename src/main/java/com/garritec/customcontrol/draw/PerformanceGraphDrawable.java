/*
 * Paints one horizontal score bar into its bounds in three passes, each over the last: the whole
 * track, then the borderline strip, then the band between the two scores. toTrack maps each score
 * to a place on the track. Colours are looked up from resources through the stored context on
 * every draw.
 */
package com.garritec.customcontrol.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.garritec.R;

/**
 * Score band of one division on the simulation's 200 to 800 scale: a track with the borderline
 * region shaded in its middle, and a band from the lowest to the highest score. For example, on a
 * 600 px track the scores 350 and 500 give a band from 150 to 300 px.
 */
public class PerformanceGraphDrawable extends Drawable {

    private static final double SCALE_MIN = 200, SCALE_MAX = 800;
    /**
     * The borderline region spans 45% to 55% of the track.
     */
    private static final float BORDERLINE_START = 0.45f, BORDERLINE_END = 0.55f;
    /**
     * A band of equal scores is still drawn this wide.
     */
    private static final float MIN_BAND_WIDTH = 4f;

    private Context context;
    private int width;
    private double maxScore, minScore;
    private Paint paint = new Paint();

    /**
     * The highest score comes before the lowest. Passed the other way round, the band starts at
     * the higher place and is drawn at its minimum width.
     */
    public PerformanceGraphDrawable(Context context, int width, double maxScore, double minScore) {
        this.context = context;
        this.width = width;
        this.maxScore = maxScore;
        this.minScore = minScore;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float trackWidth = bounds.width();

        paint.setColor(context.getResources().getColor(R.color.sim_graph_track));
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);

        paint.setColor(context.getResources().getColor(R.color.sim_graph_borderline));
        // The strip follows the track's width: on a 600 px track it runs from 270 to 330 px.
        canvas.drawRect(bounds.left + trackWidth * BORDERLINE_START, bounds.top, bounds.left + trackWidth * BORDERLINE_END, bounds.bottom, paint);

        float bandStart = bounds.left + toTrack(minScore) * trackWidth;
        // When both scores are equal, say 500 on a 600 px track, the end would equal the start at
        // 300 px, so it is pushed out to 304 px.
        float bandEnd = Math.max(bounds.left + toTrack(maxScore) * trackWidth, bandStart + MIN_BAND_WIDTH);
        paint.setColor(context.getResources().getColor(R.color.sim_graph_score_band));
        // The end is cut at the track's right edge, so a lowest score of 800 or more leaves a band
        // with no width.
        canvas.drawRect(bandStart, bounds.top, Math.min(bandEnd, bounds.right), bounds.bottom, paint);
    }

    /**
     * A score's place on the track from 0 to 1; scores off the scale stay at its ends.
     */
    private float toTrack(double score) {
        double place = (score - SCALE_MIN) / (SCALE_MAX - SCALE_MIN);
        return (float) Math.max(0, Math.min(1, place));
    }

    /**
     * The width given, so that the image view shows the band at the row's width; none if unknown.
     */
    @Override
    public int getIntrinsicWidth() {
        return width > 0 ? width : -1;
    }

    @Override
    public void setAlpha(int i) {
        // not supported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // not supported
    }

    @Override
    public int getOpacity() {
        // Claims full coverage, which holds because the track pass always fills the whole bounds.
        return PixelFormat.OPAQUE;
    }
}
