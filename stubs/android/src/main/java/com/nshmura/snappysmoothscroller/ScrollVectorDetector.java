// Stand-in for com.nshmura.snappysmoothscroller (not served): the direction towards a target position.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public interface ScrollVectorDetector {
    @Nullable
    PointF getScrollVector(int targetPosition);
}
