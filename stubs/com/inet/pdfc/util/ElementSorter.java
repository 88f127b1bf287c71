// Stand-in for the host program.
package com.inet.pdfc.util;

import com.inet.pdfc.model.DrawableElement;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Sorts the elements of a page. */
public class ElementSorter
{
    /**
     * Sorts the elements in reading order: elements whose vertical extents overlap by at least the given share of
     * the larger one form a line, the lines go top to bottom, and each line left to right. Elements without bounds
     * come first.
     */
    public static void alignAndSort( List<DrawableElement> elements, double lineOverlap, boolean flag1, boolean flag2, boolean flag3 )
    {
        List<List<DrawableElement>> lines = new ArrayList<>();
        Rectangle2D lineBounds = null;
        elements.sort( Comparator.comparing( DrawableElement::getBounds, Comparator.nullsFirst( Comparator.comparingDouble( Rectangle2D::getY ) ) ) );
        for( DrawableElement element : elements )
        {
            Rectangle2D bounds = element.getBounds();
            if( lineBounds == null || bounds == null || Math.min( lineBounds.getMaxY(), bounds.getMaxY() ) - Math.max( lineBounds.getY(), bounds.getY() ) //
                                                        < lineOverlap * Math.max( lineBounds.getHeight(), bounds.getHeight() ) )
            {
                lines.add( new ArrayList<>() );
                lineBounds = bounds;
            }
            else
            {
                lineBounds = lineBounds.createUnion( bounds );
            }
            lines.get( lines.size() - 1 ).add( element );
        }
        elements.clear();
        for( List<DrawableElement> line : lines )
        {
            line.sort( Comparator.comparing( DrawableElement::getBounds, Comparator.nullsFirst( Comparator.comparingDouble( Rectangle2D::getX ) ) ) );
            elements.addAll( line );
        }
    }
}
