// Stand-in for me.aartikov.alligator (not served): a navigation destination. App screens are Parcelable.
package me.aartikov.alligator;

public interface Screen {
}
