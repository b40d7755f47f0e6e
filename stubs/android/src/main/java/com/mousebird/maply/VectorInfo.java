// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): how vectors would be drawn.
package com.mousebird.maply;

public class VectorInfo {
    private int color;
    private boolean filled;
    private int drawPriority;

    public void setColor(int color) { this.color = color; }

    public void setFilled(boolean filled) { this.filled = filled; }

    public void setDrawPriority(int drawPriority) { this.drawPriority = drawPriority; }

    public int getColor() { return color; }

    public boolean getFilled() { return filled; }

    public int getDrawPriority() { return drawPriority; }
}
