// Stand-in for com.takusemba.multisnaprecyclerview (served only for the old support library): told which item snapped.
package com.takusemba.multisnaprecyclerview;

public interface OnSnapListener {
    /** @param position the adapter position of the item that settled at the snap point */
    void snapped(int position);
}
