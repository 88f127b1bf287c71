// Stand-in for the host program.
package com.inet.pdfc.model;

import java.awt.geom.Rectangle2D;

/** A drawn shape. */
public class ShapeElement extends DrawableElement
{
    /** @param bounds the bounds in points */
    public ShapeElement( Rectangle2D bounds )
    {
        super( ElementType.Shape, bounds, null );
    }
}
