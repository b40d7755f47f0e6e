// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): how markers would be drawn.
package com.mousebird.maply;

public class MarkerInfo {
    private int drawPriority;
    private float layoutImportance;

    public void setDrawPriority(int drawPriority) { this.drawPriority = drawPriority; }

    public void setLayoutImportance(float layoutImportance) { this.layoutImportance = layoutImportance; }
}
