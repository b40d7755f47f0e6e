/*
 * Declares the chainable setter contract for one contacts list row: each method returns the
 * builder, so a caller can set the row's icon, click handler, action buttons and title, plus the
 * list id, layout, bind and visibility listeners and span size, in one expression.
 */
package com.norretra.next.presentation.contacts.recyclermodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ContactsItemModelBuilder {

	ContactsItemModelBuilder icon(int icon);

	ContactsItemModelBuilder onClick(Function0<Unit> onClick);

	ContactsItemModelBuilder actions(List<ActionBtn> actions);

	/**
	 * The four title setters are alternatives that all fill the same title: literal text, a string
	 * resource, a formatted resource, or a plural resource picked by quantity.
	 */
	ContactsItemModelBuilder title(CharSequence title);

	ContactsItemModelBuilder title(int stringRes);

	ContactsItemModelBuilder title(int stringRes, Object... formatArgs);

	ContactsItemModelBuilder titleQuantityRes(int stringRes, int quantity, Object... formatArgs);

	/**
	 * All id overloads set one model id, so the last one called wins.
	 */
	ContactsItemModelBuilder id(long id);

	ContactsItemModelBuilder id(Number... ids);

	ContactsItemModelBuilder id(long id1, long id2);

	ContactsItemModelBuilder id(CharSequence key);

	ContactsItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

	ContactsItemModelBuilder id(CharSequence key1, long id2);

	ContactsItemModelBuilder layout(int layoutRes);

	ContactsItemModelBuilder onBind(OnModelBoundListener<ContactsItemModel_, ContactsItem> onModelBoundListener);

	ContactsItemModelBuilder onUnbind(OnModelUnboundListener<ContactsItemModel_, ContactsItem> onModelUnboundListener);

	ContactsItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactsItemModel_, ContactsItem> onModelVisibilityStateChangedListener);

	ContactsItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactsItemModel_, ContactsItem> onModelVisibilityChangedListener);

	ContactsItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
