/*
 * Declares the chainable setters for a list row that shows a SwipeView: its lifecycle listeners,
 * the history list and callback it needs, its id, its layout and its grid span. Each method
 * returns the builder, so calls can be chained. SwipeViewModel_ implements every one of them.
 */
package com.norretra.next.presentation.history.swipeview;

import com.norretra.next.presentation.dashboard.Balance;
import com.norretra.next.presentation.history.HistoryData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SwipeViewModelBuilder {

    SwipeViewModelBuilder onBind(
            OnModelBoundListener<SwipeViewModel_, SwipeView> onModelBoundListener_);

    SwipeViewModelBuilder onUnbind(
            OnModelUnboundListener<SwipeViewModel_, SwipeView> onModelUnboundListener_);

    SwipeViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SwipeViewModel_, SwipeView> onModelVisibilityStateChangedListener_);

    SwipeViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SwipeViewModel_, SwipeView> onModelVisibilityChangedListener_);

    /**
     * The callback takes a list of Balance values. The implementing model rejects null here and
     * refuses to be added to a controller until this has been set.
     */
    SwipeViewModelBuilder callback(Function1<? super List<Balance>, Unit> callback);

    SwipeViewModelBuilder mapHistory(List<HistoryData> mapHistory);

    SwipeViewModelBuilder id(long id);

    SwipeViewModelBuilder id(long id1, long id2);

    SwipeViewModelBuilder id(CharSequence key);

    SwipeViewModelBuilder id(CharSequence key, long id);

    SwipeViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The id overloads differ only in how the identity is given: as numbers, as a key string, or
     * as a key combined with further keys or a number.
     */
    SwipeViewModelBuilder id(Number ... ids);

    SwipeViewModelBuilder layout(int layoutRes);

    SwipeViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
