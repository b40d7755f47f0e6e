// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): what a tap selected (taps never reach the plain view).
package com.mousebird.maply;

public class SelectedObject {
    public Object selObj;
}
