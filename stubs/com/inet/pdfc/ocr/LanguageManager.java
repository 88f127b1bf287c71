// Stand-in for the host program.
package com.inet.pdfc.ocr;

import com.inet.pdfc.util.Pair;

/** The languages of the compared documents, as the host set them. */
public class LanguageManager
{
    private static final LanguageManager INSTANCE = new LanguageManager();

    private final Pair<Language> languages = new Pair<>();

    /** @return the language manager */
    public static LanguageManager getInstance()
    {
        return INSTANCE;
    }

    /** @return the language of the document, or null */
    public Language getLanguage( boolean first )
    {
        return languages.get( first );
    }

    /**
     * @param first true for the first document
     * @param language the language of the document, or null
     */
    public void setLanguage( boolean first, Language language )
    {
        languages.set( first, language );
    }
}
