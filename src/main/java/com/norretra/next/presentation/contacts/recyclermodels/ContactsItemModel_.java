/*
 * Describes one contacts row for an Epoxy list and pushes its data onto a ContactsItem view.
 * Setters record each value, mark it in a bitset and call onMutation first, so Epoxy can catch
 * edits made after the model was added to a controller. addTo then requires that actions and title
 * were set. A full bind copies every value to the view, while the bind that takes a previous model
 * copies only the values that differ. equals and hashCode follow the same rules, so Epoxy's
 * diffing and the partial bind agree on what counts as a change.
 */
package com.norretra.next.presentation.contacts.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ContactsItemModel_ extends com.airbnb.epoxy.EpoxyModel<ContactsItem> implements GeneratedModel<ContactsItem>, ContactsItemModelBuilder {

	/**
	 * Listeners count only as present or absent in equals and hashCode, so swapping one non-null
	 * listener for another is not seen as a change.
	 */
	private OnModelBoundListener<ContactsItemModel_, ContactsItem> onBoundListener_Epoxy_EpoxyGeneratedModel;
	private OnModelUnboundListener<ContactsItemModel_, ContactsItem> onUnboundListener_Epoxy_EpoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<ContactsItemModel_, ContactsItem> onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel;
	private OnModelVisibilityChangedListener<ContactsItemModel_, ContactsItem> onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel;
	// Set bits mark assigned attributes: 0 icon, 1 onClick, 2 actions, 3 title
	private final BitSet assignedAttributes_Epoxy_EpoxyGeneratedModel = new BitSet(4);

	/**
	 * Optional: addTo never checks bit 0, so an unset icon binds as 0.
	 */
	private int icon_Int = 0;

	/**
	 * Optional; both equals and the partial bind compare it only by null-ness.
	 */
	private Function0<Unit> onClick_Function0 = null;

	/**
	 * Required: actions rejects null and addTo fails unless bit 2 is set.
	 */
	private List<ActionBtn> actions_List = null;

	/**
	 * Holds text or a resource reference, resolved only when a Context is given; reset swaps in a
	 * new instance rather than clearing this one.
	 */
	private StringAttributeData title_StringAttributeData = new StringAttributeData();

	@Override
	protected int getDefaultLayout() {
		// Used unless layout() supplies another resource.
		return R.layout.contacts_item;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Always the full span count, so in a grid each row fills a whole line; with 3 spans it
		// returns 3.
		return totalSpanCount;
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);

		// Only actions (bit 2) and title (bit 3) are mandatory; the checks run after the
		// superclass has registered the model.
		if (!assignedAttributes_Epoxy_EpoxyGeneratedModel.get(2)) {
			throw new IllegalStateException("A value is required for setActions");
		}
		if (!assignedAttributes_Epoxy_EpoxyGeneratedModel.get(3)) {
			throw new IllegalStateException("A value is required for setTitle");
		}
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder, final ContactsItem object, final int position) {
		// Reports, with the position, any setter called after the model was added, before any view
		// state is touched.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
				, position);
	}

	@Override
	public void bind(final ContactsItem object) {
		super.bind(object);
		object.setIcon(icon_Int);
		object.setActions(actions_List);
		// The title is resolved with the view's own Context, so resource titles follow the view's
		// configuration.
		object.setTitle(title_StringAttributeData.toString(object.getContext()));
		object.setOnClick(onClick_Function0);
	}

	@Override
	public void bind(final ContactsItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
		// With no previous model of this type there is nothing to diff against, so the full bind
		// runs instead.
		if (!(previousModel instanceof ContactsItemModel_)) {
			bind(object);
			return;
		}
		ContactsItemModel_ that = (ContactsItemModel_) previousModel;
		super.bind(object);
		// Each value is pushed only when it differs from the previous model's, so a row whose only
		// change is its title gets a single setTitle call.
		if (icon_Int != that.icon_Int) {
			object.setIcon(icon_Int);
		}
		if ((actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null)) {
			object.setActions(actions_List);
		}
		if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
			object.setTitle(title_StringAttributeData.toString(object.getContext()));
		}
		// Re-sets the handler only when exactly one side is null, e.g. old null and new lambda;
		// with two non-null handlers the view keeps the one it holds.
		if (!(onClick_Function0 == null) != !(that.onClick_Function0 == null)) {
			object.setOnClick(onClick_Function0);
		}
	}

	@Override
	public void handlePostBind(final ContactsItem object, int position) {
		// The listener runs before the check, so a listener that edits the model is caught by the
		// validation below.
		if (onBoundListener_Epoxy_EpoxyGeneratedModel != null) {
			onBoundListener_Epoxy_EpoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public ContactsItemModel_ onBind(OnModelBoundListener<ContactsItemModel_, ContactsItem> onModelBoundListener) {
		// Like every setter here, this calls onMutation before writing.
		onMutation();
		this.onBoundListener_Epoxy_EpoxyGeneratedModel = onModelBoundListener;
		return this;
	}

	@Override
	public void unbind(final ContactsItem object) {
		super.unbind(object);
		if (onUnboundListener_Epoxy_EpoxyGeneratedModel != null) {
			onUnboundListener_Epoxy_EpoxyGeneratedModel.onModelUnbound(this, object);
		}
		// Runs after the unbind listener, so a recycled view keeps no reference to this row's
		// handler.
		object.setOnClick(null);
	}

	@Override
	public ContactsItemModel_ onUnbind(OnModelUnboundListener<ContactsItemModel_, ContactsItem> onModelUnboundListener) {
		onMutation();
		this.onUnboundListener_Epoxy_EpoxyGeneratedModel = onModelUnboundListener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, final ContactsItem object) {
		if (onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel != null) {
			onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public ContactsItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactsItemModel_, ContactsItem> onModelVisibilityStateChangedListener) {
		onMutation();
		this.onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel = onModelVisibilityStateChangedListener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
			int visibleWidth, final ContactsItem object) {
		if (onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel != null) {
			onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public ContactsItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ContactsItemModel_, ContactsItem> onModelVisibilityChangedListener) {
		onMutation();
		this.onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel = onModelVisibilityChangedListener;
		return this;
	}

	@Override
	public ContactsItemModel_ icon(int icon) {
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(0);
		onMutation();
		this.icon_Int = icon;
		return this;
	}

	public int icon() {
		return icon_Int;
	}

	@Override
	public ContactsItemModel_ onClick(Function0<Unit> onClick) {
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(1);
		onMutation();
		this.onClick_Function0 = onClick;
		return this;
	}

	public Function0<Unit> onClick() {
		return onClick_Function0;
	}

	@Override
	public ContactsItemModel_ actions(List<ActionBtn> actions) {
		// Null is refused before any state changes, leaving the bitset and list untouched.
		if (actions == null) {
			throw new IllegalArgumentException("actions cannot be null");
		}
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(2);
		onMutation();
		// Stored as given; equals and the partial bind use List.equals, so changes are judged by
		// contents.
		this.actions_List = actions;
		return this;
	}

	public List<ActionBtn> actions() {
		return actions_List;
	}

	/**
	 * Resource-based titles need a Context to become text, even outside binding.
	 */
	public CharSequence getTitle(Context context) {
		return title_StringAttributeData.toString(context);
	}

	@Override
	public ContactsItemModel_ title(CharSequence title) {
		onMutation();
		// Bit 3 is set before the null check, so a rejected null still marks the title as assigned
		// and keeps its earlier value.
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(3);
		if (title == null) {
			throw new IllegalArgumentException("title cannot be null");
		}
		title_StringAttributeData.setValue(title);
		return this;
	}

	@Override
	public ContactsItemModel_ title(int stringRes) {
		onMutation();
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(3);
		title_StringAttributeData.setValue(stringRes);
		return this;
	}

	@Override
	public ContactsItemModel_ title(int stringRes, Object... formatArgs) {
		onMutation();
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(3);
		// The resource and args are stored and resolved later with a Context.
		title_StringAttributeData.setValue(stringRes , formatArgs);
		return this;
	}

	@Override
	public ContactsItemModel_ titleQuantityRes(int stringRes, int quantity, Object... formatArgs) {
		onMutation();
		assignedAttributes_Epoxy_EpoxyGeneratedModel.set(3);
		// The quantity selects the plural form, so quantity 1 and quantity 5 can yield different
		// strings from one resource.
		title_StringAttributeData.setValue(stringRes , quantity, formatArgs);
		return this;
	}

	/**
	 * Each id, layout, span and show/hide override delegates to the superclass and only narrows
	 * the return type, so chaining keeps this class's setters.
	 */
	@Override
	public ContactsItemModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public ContactsItemModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public ContactsItemModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public ContactsItemModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public ContactsItemModel_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public ContactsItemModel_ id(CharSequence key1, long id2) {
		super.id(key1, id2);
		return this;
	}

	@Override
	public ContactsItemModel_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public ContactsItemModel_ spanSizeOverride(
			com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public ContactsItemModel_ show() {
		super.show();
		return this;
	}

	@Override
	public ContactsItemModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public ContactsItemModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public ContactsItemModel_ reset() {
		// Restores every value and listener to its initial state and clears the bitset, so addTo
		// again requires actions and title.
		onBoundListener_Epoxy_EpoxyGeneratedModel = null;
		onUnboundListener_Epoxy_EpoxyGeneratedModel = null;
		onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel = null;
		onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel = null;
		assignedAttributes_Epoxy_EpoxyGeneratedModel.clear();
		icon_Int = 0;
		onClick_Function0 = null;
		actions_List = null;
		title_StringAttributeData = new StringAttributeData();
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ContactsItemModel_)) {
			return false;
		}

		// The superclass comparison runs before the row values are checked, so a mismatch there
		// ends the test early.
		if (!super.equals(o)) {
			return false;
		}

		ContactsItemModel_ that = (ContactsItemModel_) o;

		if ((onBoundListener_Epoxy_EpoxyGeneratedModel == null) != (that.onBoundListener_Epoxy_EpoxyGeneratedModel == null)) {
			return false;
		}

		if ((onUnboundListener_Epoxy_EpoxyGeneratedModel == null) != (that.onUnboundListener_Epoxy_EpoxyGeneratedModel == null)) {
			return false;
		}

		if ((onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel == null)) {
			return false;
		}

		if ((onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel == null)) {
			return false;
		}
		if (icon_Int != that.icon_Int) {
			return false;
		}
		// Two different non-null click lambdas leave models equal, so replacing the handler alone
		// does not mark the row changed.
		if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
			return false;
		}
		if ((actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null)) {
			return false;
		}
		// The null test is defensive, because reset and the initializer always assign a value.
		if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals: listeners and the click handler add 1 or 0 by presence, so models that
		// are equal always hash alike.
		result = 31 * result + (onBoundListener_Epoxy_EpoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnboundListener_Epoxy_EpoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_Epoxy_EpoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_Epoxy_EpoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + icon_Int;
		result = 31 * result + (onClick_Function0 != null ? 1 : 0);
		result = 31 * result + (actions_List != null ? actions_List.hashCode() : 0);
		result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The click handler and listeners are left out, and the superclass text follows the
		// closing brace.
		return "ContactsItemModel_{" +
				"icon_Int=" + icon_Int +
				", actions_List=" + actions_List +
				", title_StringAttributeData=" + title_StringAttributeData +
				"}" + super.toString();
	}
}
