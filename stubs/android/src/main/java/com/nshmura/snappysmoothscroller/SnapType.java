// Stand-in for com.nshmura.snappysmoothscroller (not served): where the target item ends up after the scroll.
package com.nshmura.snappysmoothscroller;

public enum SnapType {
    START, END, CENTER, VISIBLE
}
