// Stand-in for the host program.
package com.inet.pdfc.config;

/** The settings of a comparison. */
public interface IProfile
{
    /** @return its value */
    String getString( PDFCProperty<?> property );

    /** @return its value as a number */
    int getInt( PDFCProperty<?> property );

    /** @return its value as a boolean */
    boolean getBool( PDFCProperty<?> property );
}
