// Stand-in for the host program.
package com.inet.pdfc.generator.model.text;

import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.TextElement;

import java.awt.geom.Rectangle2D;
import java.util.List;

/** Turns texts into words. */
public class TextModuleUtils
{
    /** Adds one word element for each word of the text element at the index, split at white space. */
    public static int convertText( int index, List<DrawableElement> texts, List<DrawableElement> result, Object options, String country, boolean flag )
    {
        TextElement text = (TextElement)texts.get( index );
        String label = text.getLabel();
        Rectangle2D bounds = text.getBounds();
        double x = bounds.getX();
        double start = -1;
        int startIndex = 0;
        for( int i = 0; i <= label.length(); i++ )
        {
            boolean space = i == label.length() || Character.isWhitespace( label.charAt( i ) );
            if( !space && start < 0 )
            {
                start = x;
                startIndex = i;
            }
            else if( space && start >= 0 )
            {
                result.add( new WordElement( label.substring( startIndex, i ), new Rectangle2D.Double( start, bounds.getY(), x - start, bounds.getHeight() ) ) );
                start = -1;
            }
            x += i < label.length() ? text.getCharWidths()[i] : 0;
        }
        return 1;
    }
}
