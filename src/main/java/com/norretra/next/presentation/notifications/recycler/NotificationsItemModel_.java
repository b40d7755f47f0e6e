package com.norretra.next.presentation.notifications.recycler;

import android.content.Context;

import com.norretra.next.R;
import com.norretra.next.data.notifications.NotificationType;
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
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not edit directly
 */
public class NotificationsItemModel_ extends EpoxyModel<NotificationsItem> implements GeneratedModel<NotificationsItem>, NotificationsItemModelBuilder {

    private OnModelBoundListener<NotificationsItemModel_, NotificationsItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NotificationsItemModel_, NotificationsItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NotificationsItemModel_, NotificationsItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NotificationsItemModel_, NotificationsItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    private boolean isRead_Boolean = false;
    private NotificationType notificationType_NotificationType;
    private Date date_Date;
    private Function0<Unit> onClick_Function0 = null;
    private Function0<Unit> onBtnClick_Function0 = null;
    private StringAttributeData title_StringAttributeData = new StringAttributeData();
    private StringAttributeData description_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setNotificationType");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setDate");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final NotificationsItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(NotificationsItem object) {
        super.bind(object);
        object.setOnBtnClick(onBtnClick_Function0);
        object.setNotificationType(notificationType_NotificationType);
        object.setIsRead(isRead_Boolean);
        object.setDate(date_Date);
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setDescription(description_StringAttributeData.toString(object.getContext()));
        object.setOnClick(onClick_Function0);
    }

    @Override
    public void bind(NotificationsItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof NotificationsItemModel_)) {
            bind(object);
            return;
        }
        NotificationsItemModel_ that = (NotificationsItemModel_) previousModel;
        super.bind(object);
        if ((onBtnClick_Function0 == null) != (that.onBtnClick_Function0 == null)) {
            object.setOnBtnClick(onBtnClick_Function0);
        }
        if (notificationType_NotificationType != null ? !notificationType_NotificationType.equals(that.notificationType_NotificationType) : that.notificationType_NotificationType != null) {
            object.setNotificationType(notificationType_NotificationType);
        }
        if (isRead_Boolean != that.isRead_Boolean) {
            object.setIsRead(isRead_Boolean);
        }
        if (date_Date != null ? !date_Date.equals(that.date_Date) : that.date_Date != null) {
            object.setDate(date_Date);
        }
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            object.setDescription(description_StringAttributeData.toString(object.getContext()));
        }
        if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
            object.setOnClick(onClick_Function0);
        }
    }

    @Override
    public void handlePostBind(final NotificationsItem object, final int position) {
        OnModelBoundListener<NotificationsItemModel_, NotificationsItem> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NotificationsItemModel_ onBind(OnModelBoundListener<NotificationsItemModel_, NotificationsItem> listener) {
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(NotificationsItem object) {
        super.unbind(object);
        OnModelUnboundListener<NotificationsItemModel_, NotificationsItem> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
        object.setOnBtnClick(null);
    }

    @Override
    public NotificationsItemModel_ onUnbind(OnModelUnboundListener<NotificationsItemModel_, NotificationsItem> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NotificationsItem object) {
        OnModelVisibilityStateChangedListener<NotificationsItemModel_, NotificationsItem> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NotificationsItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NotificationsItemModel_, NotificationsItem> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NotificationsItem object) {
        OnModelVisibilityChangedListener<NotificationsItemModel_, NotificationsItem> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public NotificationsItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NotificationsItemModel_, NotificationsItem> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public NotificationsItemModel_ isRead(boolean isRead) {
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.isRead_Boolean = isRead;
        return this;
    }

    public boolean isRead() {
        return isRead_Boolean;
    }

    public NotificationsItemModel_ notificationType(NotificationType notificationType) {
        if (notificationType == null) {
            throw new IllegalArgumentException("notificationType cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.notificationType_NotificationType = notificationType;
        return this;
    }

    public NotificationType notificationType() {
        return notificationType_NotificationType;
    }

    public NotificationsItemModel_ date(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.date_Date = date;
        return this;
    }

    public Date date() {
        return date_Date;
    }

    public NotificationsItemModel_ onClick(Function0<Unit> onClick) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.onClick_Function0 = onClick;
        return this;
    }

    public Function0<Unit> onClick() {
        return onClick_Function0;
    }

    public NotificationsItemModel_ onBtnClick(Function0<Unit> onClick) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.onBtnClick_Function0 = onClick;
        return this;
    }

    public Function0<Unit> onBtnClick() {
        return onBtnClick_Function0;
    }

    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    public NotificationsItemModel_ title(CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        title_StringAttributeData.setValue(title);
        return this;
    }

    public NotificationsItemModel_ title(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        title_StringAttributeData.setValue(stringRes);
        return this;
    }

    public NotificationsItemModel_ title(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    public NotificationsItemModel_ titleQuantityRes(int quantityRes, int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        title_StringAttributeData.setValue(quantityRes, stringRes, formatArgs);
        return this;
    }

    public CharSequence getDescription(Context context) {
        return description_StringAttributeData.toString(context);
    }

    public NotificationsItemModel_ description(CharSequence description) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        description_StringAttributeData.setValue(description);
        return this;
    }

    public NotificationsItemModel_ description(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        description_StringAttributeData.setValue(stringRes);
        return this;
    }

    public NotificationsItemModel_ description(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        description_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    public NotificationsItemModel_ descriptionQuantityRes(int quantityRes, int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        description_StringAttributeData.setValue(quantityRes, stringRes, formatArgs);
        return this;
    }

    @Override
    public NotificationsItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NotificationsItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NotificationsItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NotificationsItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NotificationsItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public NotificationsItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NotificationsItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NotificationsItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public NotificationsItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NotificationsItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NotificationsItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public NotificationsItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        isRead_Boolean = false;
        notificationType_NotificationType = null;
        date_Date = null;
        onClick_Function0 = null;
        onBtnClick_Function0 = null;
        title_StringAttributeData = new StringAttributeData();
        description_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationsItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NotificationsItemModel_ that = (NotificationsItemModel_) o;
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
        if (isRead_Boolean != that.isRead_Boolean) {
            return false;
        }
        if (notificationType_NotificationType != null ? !notificationType_NotificationType.equals(that.notificationType_NotificationType) : that.notificationType_NotificationType != null) {
            return false;
        }
        if (date_Date != null ? !date_Date.equals(that.date_Date) : that.date_Date != null) {
            return false;
        }
        if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
            return false;
        }
        if ((onBtnClick_Function0 == null) != (that.onBtnClick_Function0 == null)) {
            return false;
        }
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (isRead_Boolean ? 1 : 0);
        result = 31 * result + (notificationType_NotificationType != null ? notificationType_NotificationType.hashCode() : 0);
        result = 31 * result + (date_Date != null ? date_Date.hashCode() : 0);
        result = 31 * result + (onClick_Function0 != null ? 1 : 0);
        result = 31 * result + (onBtnClick_Function0 != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationsItemModel_{" +
                "isRead_Boolean=" + isRead_Boolean +
                ", notificationType_NotificationType=" + notificationType_NotificationType +
                ", date_Date=" + date_Date +
                ", title_StringAttributeData=" + title_StringAttributeData +
                ", description_StringAttributeData=" + description_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_notification;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
