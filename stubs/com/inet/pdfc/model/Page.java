// Stand-in for the host program.
package com.inet.pdfc.model;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/** A page of a document, its size in points. */
public abstract class Page
{
    private final int pageIndex;

    private final float width;

    private final float height;

    /** A 0 based page with its size in points; the file type is not used by this stand-in. */
    public Page( int pageIndex, float width, float height, int fileType )
    {
        this.pageIndex = pageIndex;
        this.width = width;
        this.height = height;
    }

    /** @return the width in points */
    public float getWidth()
    {
        return width;
    }

    /** @return the height in points */
    public float getHeight()
    {
        return height;
    }

    /** @return the 0 based index of the page */
    public int getPageIndex()
    {
        return pageIndex;
    }

    /** Releases what the page holds. */
    public abstract void releaseResources();

    /** @return the last error of the page, or null */
    public abstract Exception getRecentError();

    /** @return the page drawn as an image */
    public abstract BufferedImage getImage( int width, int height, Rectangle2D clip, boolean drawBackground, boolean maximalImageQuality );
}
