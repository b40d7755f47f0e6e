/*
 * Describes one full-width row of the history list for the Epoxy RecyclerView library. The row
 * holds three display attributes: a required ProgressData, a left text and a title text. A
 * controller builds the model through the chained setters, and each setter records its attribute
 * in a bit set and calls onMutation. addTo then rejects the model unless all three were set. On
 * bind the model pushes its values into a HistoryItem view, either all of them or, when rebinding
 * over an earlier model of this class, only those that differ, and then calls setup on the view.
 */
package com.norretra.next.presentation.history;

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

public class HistoryItemModel_ extends EpoxyModel<HistoryItem> implements GeneratedModel<HistoryItem>, HistoryItemModelBuilder {
  private OnModelBoundListener<HistoryItemModel_, HistoryItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HistoryItemModel_, HistoryItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HistoryItemModel_, HistoryItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HistoryItemModel_, HistoryItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes have been set: bit 0 for progress, bit 1 for left and bit 2
   * for title. addTo reads these bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private ProgressData progress;

  /**
   * Holds either a literal CharSequence or a string, format or plural resource. It is resolved to
   * text only when a Context is supplied, at bind time or through getLeft.
   */
  private StringAttributeData left = new StringAttributeData();

  private StringAttributeData title = new StringAttributeData();

  /**
   * Runs the base registration and debug validation first, then fails with IllegalStateException
   * naming the first missing setter, checked in the order left, progress, title. For example, a
   * model given only a title fails with the setLeft message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setLeft");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setProgress");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  /**
   * Before binding, checks that the model's state still matches what it was when added. A change
   * made after addTo surfaces here as an IllegalStateException carrying the given message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HistoryItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HistoryItem object) {
    super.bind(object);
    object.setLeft(left.toString(object.getContext()));
    object.setProgress(progress);
    object.setTitle(title.toString(object.getContext()));
  }

  /**
   * Partial rebind used when a view moves from one model to another. If the earlier model is
   * another class, this falls back to a full bind. Otherwise each attribute is compared and only
   * the changed ones are pushed, so an unchanged title does not call setTitle again. The null
   * checks mirror those in equals.
   */
  @Override
  public void bind(HistoryItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HistoryItemModel_)) {
      bind(object);
      return;
    }
    HistoryItemModel_ that = (HistoryItemModel_) previousModel;
    super.bind(object);
    if (left != null ? !left.equals(that.left) : that.left != null) {
      object.setLeft(left.toString(object.getContext()));
    }
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      object.setProgress(progress);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  /**
   * Runs after every setter has reached the view. The bound listener sees the view first, then the
   * state check catches a listener that changed the model, and setup runs last so it can rely on
   * left, progress and title already being set.
   */
  @Override
  public void handlePostBind(final HistoryItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  /**
   * Listener setters call onMutation before storing, so the base class can treat a change made
   * after the model was added as an error. Passing null removes the listener.
   */
  @Override
  public HistoryItemModel_ onBind(
      OnModelBoundListener<HistoryItemModel_, HistoryItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HistoryItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HistoryItemModel_ onUnbind(
      OnModelUnboundListener<HistoryItemModel_, HistoryItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's own listener is told before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, HistoryItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HistoryItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryItemModel_, HistoryItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HistoryItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HistoryItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryItemModel_, HistoryItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Rejects null before marking bit 0, so a failed call leaves progress unassigned and addTo will
   * still reject the model.
   */
  @Override
  public HistoryItemModel_ progress(ProgressData progress) {
    if (progress == null) {
      throw new IllegalArgumentException("progress cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.progress = progress;
    return this;
  }

  public ProgressData progress() {
    return progress;
  }

  public CharSequence getLeft(Context context) {
    return left.toString(context);
  }

  /**
   * Text setters mark bit 1 and store the value unresolved. A later call to any overload replaces
   * the earlier value.
   */
  @Override
  public HistoryItemModel_ left(CharSequence left) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (left == null) {
      throw new IllegalArgumentException("left cannot be null");
    }
    this.left.setValue(left);
    return this;
  }

  @Override
  public HistoryItemModel_ left(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.left.setValue(stringRes);
    return this;
  }

  @Override
  public HistoryItemModel_ left(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.left.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural form is chosen by quantity only when the text is resolved against a Context. For
   * example, the same pluralRes with quantity 1 and with quantity 5 may yield different strings.
   */
  @Override
  public HistoryItemModel_ leftQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.left.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  @Override
  public HistoryItemModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  @Override
  public HistoryItemModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title.setValue(stringRes);
    return this;
  }

  @Override
  public HistoryItemModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HistoryItemModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The id, layout, span and visibility setters only forward to the base class and return this, so
   * they can be chained with the attribute setters.
   */
  @Override
  public HistoryItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HistoryItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HistoryItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HistoryItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HistoryItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HistoryItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its unset state: listeners are dropped, all three bits are cleared and
   * fresh StringAttributeData objects are created. After this, addTo fails again until left,
   * progress and title are set anew.
   */
  @Override
  public HistoryItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    progress = null;
    left = new StringAttributeData();
    title = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether each is present, not by identity. Two models with the
   * same texts and progress but different non-null bound listeners are equal, so swapping a
   * listener alone does not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryItemModel_)) return false;
    if (!super.equals(o)) return false;
    HistoryItemModel_ that = (HistoryItemModel_) o;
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
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    if (left != null ? !left.equals(that.left) : that.left != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener contributes 1 or 0, so the hash changes when a listener is added
   * or removed but not when one is replaced by another.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (left != null ? left.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryItemModel_{"
        + "progress_ProgressData=" + progress
        + ", left_StringAttributeData=" + left
        + ", title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  /**
   * Layout inflated for the row unless layout() was called with another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.history_item;
  }

  /**
   * Returning the full spanCount makes each row fill a whole line in a grid; with 3 spans, the
   * model takes all 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int bindingProcessorCount) {
    return spanCount;
  }
}
