// Stand-in for the host program.
package com.inet.pdfc.model;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/** A font of a page. */
public class AWTFontInfo
{
    private final Font font;

    /** @param font the font */
    public AWTFontInfo( Font font )
    {
        this.font = font;
    }

    /** @return the metrics of the font in that size */
    public FontMetrics getMetrics( int size )
    {
        return new BufferedImage( 1, 1, BufferedImage.TYPE_BYTE_GRAY ).getGraphics().getFontMetrics( font.deriveFont( (float)size ) );
    }
}
