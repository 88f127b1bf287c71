// Stand-in for the host program.
package com.inet.pdfc.model;

import java.awt.geom.Rectangle2D;

/** An element of a page. */
public class DrawableElement
{
    private final ElementType type;

    private final Rectangle2D bounds;

    /** The text of the element, or null */
    protected String label;

    /**
     * @param type the type
     * @param bounds the bounds in points, or null
     * @param label the text, or null
     */
    public DrawableElement( ElementType type, Rectangle2D bounds, String label )
    {
        this.type = type;
        this.bounds = bounds;
        this.label = label;
    }

    /** @return the type */
    public ElementType getType()
    {
        return type;
    }

    /** @return the bounds in points, or null */
    public Rectangle2D getBounds()
    {
        return bounds;
    }

    /** @return the text, or null */
    public String getLabel()
    {
        return label;
    }
}
