/*
 * Supplies the math behind the percentile graph: the standard normal density, evenly spaced
 * samples of it, and control points that join a row of knots into a smooth chain of cubic Bezier
 * segments. The spline solve runs the same tridiagonal system twice, once for x and once for y,
 * each time through GetFirstControlPoints.
 */
package com.garritec.customcontrol.draw;

import android.graphics.PointF;

class OverallPerformancePercentileUtil {
    /**
     * Callers must pass control arrays of length knots.length - 1, which are filled in place, and
     * adjacent segments share a tangent at every inner knot.
     */
    public static void smoothCurvesToBezierSpline(PointF[] knots, PointF[] firstControlPoints, PointF[] secondControlPoints) {
        if (knots == null)
            throw new IllegalArgumentException();
        int n = knots.length - 1;
        if (n < 1)
            throw new IllegalArgumentException("At least two knot points is required");
        if (n == 1) {
            // Two knots: a single segment, control points lie on the straight line.
            firstControlPoints[0] = new PointF((2 * knots[0].x + knots[1].x) / 3, (2 * knots[0].y + knots[1].y) / 3);
            // Mirroring the first control point through knot 0 gives (K0 + 2K1)/3, two thirds of
            // the way along.
            secondControlPoints[0] = new PointF(2 * firstControlPoints[0].x - knots[0].x, 2 * firstControlPoints[0].y - knots[0].y);
            return;
        }

        // The rows are 2P0 + P1 = K0 + 2K1, then P(i-1) + 4Pi + P(i+1) = 4Ki + 2K(i+1) for inner
        // rows, and a last row halved so its diagonal becomes 3.5.
        float[] rhs = new float[n];
        for (int i = 1; i < n - 1; ++i)
            rhs[i] = 4 * knots[i].x + 2 * knots[i + 1].x;

        rhs[0] = knots[0].x + 2 * knots[1].x;
        rhs[n - 1] = (8 * knots[n - 1].x + knots[n].x) / 2.0f;

        float[] x = GetFirstControlPoints(rhs);

        // Reusing rhs for y is sound because GetFirstControlPoints returned a new array for x.
        for (int i = 1; i < n - 1; ++i)
            rhs[i] = 4 * knots[i].y + 2 * knots[i + 1].y;
        rhs[0] = knots[0].y + 2 * knots[1].y;
        rhs[n - 1] = (8 * knots[n - 1].y + knots[n].y) / 2.0f;
        float[] y = GetFirstControlPoints(rhs);

        for (int i = 0; i < n; ++i) {
            firstControlPoints[i] = new PointF(x[i], y[i]);
            if (i < n - 1)
                secondControlPoints[i] = new PointF(2 * knots[i + 1].x - x[i + 1], 2 * knots[i + 1].y - y[i + 1]);
            else
                secondControlPoints[i] = new PointF((knots[n].x + x[n - 1]) / 2, (knots[n].y + y[n - 1]) / 2);
        }
    }

    /**
     * Thomas algorithm for a matrix with 1 on both off-diagonals and a diagonal of 2, then 4,
     * ending in 3.5; tmp keeps each row's reduced upper coefficient for the back pass.
     */
    private static float[] GetFirstControlPoints(float[] rhs) {
        int n = rhs.length;
        float[] x = new float[n]; // Solution vector.
        float[] tmp = new float[n]; // Temp workspace.

        float b = 2.0f;
        x[0] = rhs[0] / b;
        for (int i = 1; i < n; i++) // Decomposition and forward substitution.
        {
            tmp[i] = 1 / b;
            b = (i < n - 1 ? 4.0f : 3.5f) - tmp[i];
            x[i] = (rhs[i] - x[i - 1]) / b;
        }
        for (int i = 1; i < n; i++)
            x[n - i - 1] -= tmp[n - i] * x[n - i]; // Backsubstitution.

        return x;
    }

    /**
     * Standard normal density, about 0.3989 at 0 and about 0.0044 at plus or minus 3.
     */
    static double getSND_Y_Value(float x) {
        return Math.pow(Math.E, -x * x / 2) / Math.sqrt(2 * Math.PI);
    }

    /**
     * Samples whole steps from -halfRange to halfRange, with x shifted so the first point sits at
     * 0; a range of 6 gives seven points at x 0 to 6.
     */
    static PointF[] generateSNDCoordinates(int X_RANGE) {
        PointF[] points = new PointF[X_RANGE + 1];
        int halfRange = X_RANGE / 2;
        for (int i = -halfRange; i <= halfRange; i++) {
            points[i + halfRange] = new PointF(i + halfRange, (float) getSND_Y_Value(i));
        }
        return points;
    }
}
