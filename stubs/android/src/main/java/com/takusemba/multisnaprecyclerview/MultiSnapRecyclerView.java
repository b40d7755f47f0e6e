// Stand-in for com.takusemba.multisnaprecyclerview (served only for the old support library): an androidx
// RecyclerView that snaps items to its centre with androidx's LinearSnapHelper and reports each newly snapped item.
package com.takusemba.multisnaprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MultiSnapRecyclerView extends RecyclerView {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSnapListener onSnapListener;
    private int lastSnapped = NO_POSITION;

    public MultiSnapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MultiSnapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSnapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) reportSnap();
            }
        });
    }

    public void setOnSnapListener(@Nullable OnSnapListener listener) {
        onSnapListener = listener;
    }

    /** Reports the item at the snap point once scrolling stops, when it differs from the one reported before. */
    private void reportSnap() {
        LayoutManager layoutManager = getLayoutManager();
        View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        int position = snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
        if (position == NO_POSITION || position == lastSnapped) return;
        lastSnapped = position;
        if (onSnapListener != null) onSnapListener.snapped(position);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        lastSnapped = NO_POSITION;
        super.setAdapter(adapter);
    }
}
