// Stand-in for com.nshmura.snappysmoothscroller (not served): scroll direction taken from a LinearLayoutManager.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutScrollVectorDetector implements ScrollVectorDetector {
    private final LinearLayoutManager layoutManager;

    public LinearLayoutScrollVectorDetector(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF getScrollVector(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
