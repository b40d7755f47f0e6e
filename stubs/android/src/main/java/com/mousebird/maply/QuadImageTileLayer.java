// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): an image tile layer (only passed through).
package com.mousebird.maply;

public class QuadImageTileLayer {}
