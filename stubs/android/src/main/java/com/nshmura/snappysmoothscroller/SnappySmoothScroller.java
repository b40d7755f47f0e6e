// Stand-in for com.nshmura.snappysmoothscroller (not served): a LinearSmoothScroller that reaches an off-screen
// target within the seek duration and then settles it at the snap position (start, centre, end or just visible).
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappySmoothScroller extends LinearSmoothScroller {
    private final SnapType snapType;
    private final int seekDuration;
    private final ScrollVectorDetector scrollVectorDetector;

    SnappySmoothScroller(Context context, int position, SnapType snapType, int seekDuration,
                         @Nullable ScrollVectorDetector scrollVectorDetector) {
        super(context);
        this.snapType = snapType;
        this.seekDuration = seekDuration;
        this.scrollVectorDetector = scrollVectorDetector;
        setTargetPosition(position);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return scrollVectorDetector != null ? scrollVectorDetector.getScrollVector(targetPosition)
                : super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapType) {
            case START: return boxStart - viewStart;
            case END: return boxEnd - viewEnd;
            case CENTER: return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            default: return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, SNAP_TO_ANY);
        }
    }

    /** While the target is not laid out, scrolls towards it far enough to reach it in about seekDuration ms. */
    @Override
    protected void updateActionForInterimTarget(Action action) {
        PointF vector = computeScrollVectorForPosition(getTargetPosition());
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (vector == null || (vector.x == 0 && vector.y == 0) || layoutManager == null || layoutManager.getChildCount() == 0) {
            action.jumpTo(getTargetPosition());
            stop();
            return;
        }
        normalize(vector);
        mTargetVector = vector;
        View first = layoutManager.getChildAt(0);
        int itemSize = Math.max(1, vector.x != 0 ? first.getWidth() : first.getHeight());
        int items = Math.abs(getTargetPosition() - layoutManager.getPosition(first)) + 1;
        int distance = itemSize * items;
        mInterimTargetDx = (int) (distance * vector.x);
        mInterimTargetDy = (int) (distance * vector.y);
        action.update(mInterimTargetDx, mInterimTargetDy, Math.max(1, seekDuration), mLinearInterpolator);
    }

    public static class Builder {
        private int position = RecyclerView.NO_POSITION;
        private SnapType snapType = SnapType.VISIBLE;
        private int seekDuration = 500;
        private ScrollVectorDetector scrollVectorDetector;

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setSnapType(SnapType snapType) {
            this.snapType = snapType;
            return this;
        }

        /** How long (ms) the scroll towards a target that is not on screen may take. */
        public Builder setSeekDuration(int seekDuration) {
            this.seekDuration = seekDuration;
            return this;
        }

        public Builder setScrollVectorDetector(ScrollVectorDetector scrollVectorDetector) {
            this.scrollVectorDetector = scrollVectorDetector;
            return this;
        }

        public SnappySmoothScroller build(Context context) {
            return new SnappySmoothScroller(context, position, snapType, seekDuration, scrollVectorDetector);
        }
    }
}
