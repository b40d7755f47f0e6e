// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): a 2D point.
package com.mousebird.maply;

public class Point2d {
    private final double x;
    private final double y;

    public Point2d(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    @Override public String toString() { return "(" + x + ", " + y + ")"; }
}
