// Stand-in for the host program.
package com.inet.pdfc.ocr;

import java.util.Locale;

/** The language of a document. */
public class Language
{
    private final Locale locale;

    /** @param locale the locale of the language */
    public Language( Locale locale )
    {
        this.locale = locale;
    }

    /** @return the country of the language */
    public String getCountry()
    {
        return locale.getCountry();
    }

    /** @return the ISO 639-2 code of the language, e.g. eng */
    public String getISO3Language()
    {
        return locale.getISO3Language();
    }
}
