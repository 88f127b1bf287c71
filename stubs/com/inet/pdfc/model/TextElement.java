// Stand-in for the host program.
package com.inet.pdfc.model;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

/** A text drawn on a page, with its baseline at the translation of its transform. */
public class TextElement extends DrawableElement
{
    private final double[] charWidths;

    /** A text with its font size, transform and char widths in points; the other values are not used by this stand-in. */
    public TextElement( AWTFontInfo font, float fontSize, AffineTransform transform, String text, Color fill, Color stroke, double[] charWidths,
                        Object glyphs, boolean flag1, boolean flag2, ElementID id )
    {
        // the ascent is the font size, the descent a third of it
        super( ElementType.Text, new Rectangle2D.Double( transform.getTranslateX(), transform.getTranslateY() - fontSize, Arrays.stream( charWidths ).sum(), fontSize * 4 / 3 ),
               text );
        this.charWidths = charWidths;
    }

    /** Sets the 0 based index of the page; this stand-in keeps none. */
    public void setPageIndex( int pageIndex )
    {
    }

    /** @return the width of each char in points */
    public double[] getCharWidths()
    {
        return charWidths;
    }
}
