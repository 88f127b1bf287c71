// Stand-in for the host program.
package com.inet.pdfc.ocr;

import java.awt.Font;
import java.awt.Rectangle;

/** A word that OCR recognized. */
public class OcrWord
{
    private final String text;

    private final Rectangle area;

    private final Font font;

    /** A word with its area in points and a font sized from its height. */
    public OcrWord( String text, Rectangle area, Font font )
    {
        this.text = text;
        this.area = area;
        this.font = font;
    }

    /** @return the text */
    public String getText()
    {
        return text;
    }

    /** @return the area on the page in points */
    public Rectangle getArea()
    {
        return area;
    }

    /** @return the font, sized from the height of the word */
    public Font getFont()
    {
        return font;
    }
}
