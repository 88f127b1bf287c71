// Stand-in for the host program.
package com.inet.pdfc.generator.continuous.structure;

import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementType;

import java.awt.geom.Rectangle2D;
import java.util.List;

/** An element that holds other elements. */
public class StructureElement extends DrawableElement
{
    private final List<DrawableElement> children;

    /**
     * @param bounds the bounds in points
     * @param children the elements it holds
     */
    public StructureElement( Rectangle2D bounds, List<DrawableElement> children )
    {
        super( ElementType.Structure, bounds, null );
        this.children = children;
    }

    /** @return the elements it holds */
    public List<DrawableElement> getChildren()
    {
        return children;
    }
}
