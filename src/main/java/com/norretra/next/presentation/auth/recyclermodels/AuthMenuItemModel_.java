/*
 * Describes one row of an auth menu list as a RecyclerView model: it stores an icon resource, a
 * white-UI flag, a click callback and a title, and copies them onto an AuthMenuItem view when
 * bound. Each chainable setter calls onMutation before storing its value, and the title setters
 * also mark bit 3 of a bit set that addTo requires before the model is accepted. Binding applies
 * every attribute, or only the changed ones when a previous model of this type is supplied. equals
 * and hashCode compare values but check listeners and the click callback only for presence, which
 * decides whether a rebind is needed. reset puts every field back to its default.
 */
package com.norretra.next.presentation.auth.recyclermodels;

import android.content.Context;

import com.norretra.next.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public class AuthMenuItemModel_ extends EpoxyModel<AuthMenuItem>
        implements GeneratedModel<AuthMenuItem>, AuthMenuItemModelBuilder {

    private OnModelBoundListener<AuthMenuItemModel_, AuthMenuItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AuthMenuItemModel_, AuthMenuItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AuthMenuItemModel_, AuthMenuItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AuthMenuItemModel_, AuthMenuItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per attribute: 0 icon, 1 isUiWhite, 2 clickListener, 3 title. Only bit 3 is ever
     * read (in addTo), so the other bits record assignment without enforcing it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    private int icon_Int = 0;
    private boolean isUiWhite_Boolean = false;
    private Function0<?> clickListener_Function0 = null;
    /**
     * Holds the title as a literal, a string resource or a formatted or plural resource, and turns
     * it into text only when given a Context.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData();


    /**
     * Hands the model to the controller and runs its debug validation first; the title check runs
     * afterwards and throws IllegalStateException if no title overload was ever called.
     */
    @Override
    public void addTo(EpoxyController controllerEpoxyGeneratedModel) {
        super.addTo(controllerEpoxyGeneratedModel);
        addWithDebugValidation(controllerEpoxyGeneratedModel);

        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    /**
     * Before binding, the base class compares the model with its state when it was added and
     * reports any change using this message and the row position.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holderEpoxyGeneratedModel, final AuthMenuItem objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Pushes all four attributes onto the view; the title is resolved through the view's own
     * Context each time, so a resource-based title becomes its current string.
     */
    @Override
    public void bind(AuthMenuItem objectToBind) {
        super.bind(objectToBind);
        objectToBind.setIcon(icon_Int);
        objectToBind.setTitle(title_StringAttributeData.toString(objectToBind.getContext()));
        objectToBind.setIsUiWhite(isUiWhite_Boolean);
        objectToBind.clickListener(clickListener_Function0);
    }

    /**
     * Rebinds against the model that was shown before. If that model is of another type, it falls
     * back to a full bind; otherwise it updates only the attributes that differ. For example, icon
     * 5 before and 5 now makes no setIcon call, while 5 before and 7 now calls setIcon(7).
     */
    @Override
    public void bind(AuthMenuItem objectToBind, EpoxyModel previousModel) {
        if (!(previousModel instanceof AuthMenuItemModel_)) {
            bind(objectToBind);
            return;
        }
        AuthMenuItemModel_ that = (AuthMenuItemModel_) previousModel;
        super.bind(objectToBind);
        if (icon_Int != that.icon_Int) {
            objectToBind.setIcon(icon_Int);
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData)
                : that.title_StringAttributeData != null)) {
            objectToBind.setTitle(title_StringAttributeData.toString(objectToBind.getContext()));
        }
        if (isUiWhite_Boolean != that.isUiWhite_Boolean) {
            objectToBind.setIsUiWhite(isUiWhite_Boolean);
        }
        // The click callback is compared only for null or non-null, so replacing one non-null
        // callback with another non-null one does not reach the view on this path.
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            objectToBind.clickListener(clickListener_Function0);
        }
    }

    /**
     * Calls the onBind listener with the row position, then checks that neither bind nor that
     * listener changed the model.
     */
    @Override
    public void handlePostBind(final AuthMenuItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Like every setter here, calls onMutation before storing the value and returns this for
     * chaining; a null listener turns the callback off.
     */
    @Override
    public AuthMenuItemModel_ onBind(OnModelBoundListener<AuthMenuItemModel_, AuthMenuItem> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Runs the base unbind first, then notifies the onUnbind listener, if one is set, with the
     * view being released.
     */
    @Override
    public void unbind(AuthMenuItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AuthMenuItemModel_ onUnbind(OnModelUnboundListener<AuthMenuItemModel_, AuthMenuItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Notifies the listener before the base class handles the new visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, AuthMenuItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AuthMenuItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AuthMenuItemModel_, AuthMenuItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The percentages and pixel sizes pass unchanged to the listener, then to the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AuthMenuItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AuthMenuItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AuthMenuItemModel_, AuthMenuItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Used unless layout() sets a different resource.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.auth_menu_item;
    }

    /**
     * resource id
     */
    public AuthMenuItemModel_ icon(int icon) {
        // Marks the icon as assigned; 0 is both the default and the value reset restores.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.icon_Int = icon;
        return this;
    }

    public int icon() {
        return icon_Int;
    }

    /**
     * is ui color white
     */
    public AuthMenuItemModel_ isUiWhite(boolean isUiWhite) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.isUiWhite_Boolean = isUiWhite;
        return this;
    }

    public boolean isUiWhite() {
        return isUiWhite_Boolean;
    }

    public AuthMenuItemModel_ clickListener(Function0<?> clickListener) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.clickListener_Function0 = clickListener;
        return this;
    }

    public Function0<?> clickListener() {
        return clickListener_Function0;
    }

    /**
     * Resolves the title with the Context passed in, the same way bind does with the view's
     * Context.
     */
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    /**
     * A null title is rejected with IllegalArgumentException; the overloads below store resource
     * ids and resolve them later.
     */
    public AuthMenuItemModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        if (title == null) {
        throw new IllegalArgumentException("title cannot be null");
    }
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    public AuthMenuItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.title_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * The format arguments are kept and applied when the title is resolved with a Context.
     */
    public AuthMenuItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The quantity picks the plural form of the resource when the title is resolved; the format
     * arguments fill that form.
     */
    public AuthMenuItemModel_ titleQuantityRes(int stringRes, int quantity,
                                               Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.title_StringAttributeData.setValue(stringRes, quantity, formatArgs);
        return this;
    }

    /**
     * The id and layout overloads only delegate to the base class and return this concrete type,
     * so a chain can go on to icon or title.
     */
    @Override
    public AuthMenuItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AuthMenuItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AuthMenuItemModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AuthMenuItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AuthMenuItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AuthMenuItemModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AuthMenuItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AuthMenuItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public AuthMenuItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AuthMenuItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AuthMenuItemModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Clears the listeners, the assignment bits and every attribute, and gives the title a new
     * empty holder, so a reused model needs its title set again before addTo.
     */
    @Override
    public AuthMenuItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        icon_Int = 0;
        isUiWhite_Boolean = false;
        clickListener_Function0 = null;
        title_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }


    /**
     * Every row spans the whole grid width: with a 3-span grid this returns 3, for any position or
     * item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Decides whether a row must be rebound. Icon, flag and title are compared by value; listeners
     * and the click callback only by whether they are set, so two models that differ only in their
     * lambdas are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AuthMenuItemModel_)) return false;
        if (!super.equals(o)) return false;
        AuthMenuItemModel_ that = (AuthMenuItemModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (icon_Int != that.icon_Int) {
            return false;
        }
        if (isUiWhite_Boolean != that.isUiWhite_Boolean) {
            return false;
        }
        if ((clickListener_Function0 == null) != (that.clickListener_Function0 == null)) {
            return false;
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData)
                : that.title_StringAttributeData != null)) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals field by field, multiplying by 31 at each step; each listener or callback
     * adds 1 if set and 0 if not, so changing only the icon from 0 to 1 raises the result by
     * exactly 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + icon_Int;
        result = 31 * result + (isUiWhite_Boolean ? 1 : 0);
        result = 31 * result + (clickListener_Function0 != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Lists only icon, flag and title; listeners and the click callback are left out.
     */
    @Override
    public String toString() {
        return "AuthMenuItemModel_{" +
                "icon_Int=" + icon_Int +
                ", isUiWhite_Boolean=" + isUiWhite_Boolean +
                ", title_StringAttributeData=" + title_StringAttributeData +
                "}" + super.toString();
    }
}
