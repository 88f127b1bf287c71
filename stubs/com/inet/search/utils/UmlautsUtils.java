// Stand-in for the host program.
package com.inet.search.utils;

/** Replaces German umlauts. */
public class UmlautsUtils
{
    /** @return the text with ä, ö, ü, Ä, Ö, Ü and ß written as ae, oe, ue, Ae, Oe, Ue and ss */
    public static String replaceUmlauts( String text )
    {
        return text.replace( "ä", "ae" ).replace( "ö", "oe" ).replace( "ü", "ue" ).replace( "Ä", "Ae" ).replace( "Ö", "Oe" ).replace( "Ü", "Ue" ).replace( "ß", "ss" );
    }
}
