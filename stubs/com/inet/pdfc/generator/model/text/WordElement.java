// Stand-in for the host program.
package com.inet.pdfc.generator.model.text;

import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementType;

import java.awt.geom.Rectangle2D;

/** One word of a text. */
public class WordElement extends DrawableElement
{
    /**
     * @param word the word
     * @param bounds the bounds in points
     */
    public WordElement( String word, Rectangle2D bounds )
    {
        super( ElementType.TextWord, bounds, word );
    }

    /** @param word the new word */
    public void setWord( String word, boolean normalized )
    {
        label = word;
    }
}
