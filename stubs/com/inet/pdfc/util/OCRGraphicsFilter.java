// Stand-in for the host program.
package com.inet.pdfc.util;

/** Says what is left out when a page is drawn for OCR. */
public class OCRGraphicsFilter
{
    /** Leaves the text out of the drawing. */
    public OCRGraphicsFilter blockText()
    {
        return this;
    }
}
