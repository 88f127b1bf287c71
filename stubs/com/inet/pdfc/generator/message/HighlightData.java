// Stand-in for the host program.
package com.inet.pdfc.generator.message;

import java.awt.Color;
import java.util.List;
import java.util.Map;

/** The highlights on the pages of both documents. */
public interface HighlightData
{
    /** @return the highlights of the first document by 0 based page */
    Map<Integer, List<Highlight>> getFirst();

    /** @return the highlights of the second document by 0 based page */
    Map<Integer, List<Highlight>> getSecond();

    /** A marked area of a page with a text. */
    class Highlight
    {
        /** How the area is drawn. */
        public enum Appearance
        {
            FILLED_RECTANGLE
        }

        private final String text;

        /** A highlight of an area in points with a text; this stand-in keeps the text. */
        public Highlight( int x, int y, int width, int height, String text, Appearance appearance, Color color )
        {
            this.text = text;
        }

        /** @return the text */
        public String getText()
        {
            return text;
        }
    }
}
