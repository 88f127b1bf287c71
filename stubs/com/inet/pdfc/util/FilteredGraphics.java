// Stand-in for the host program.
package com.inet.pdfc.util;

/** Graphics that leave out some elements of a page. */
public class FilteredGraphics
{
    /** What is left out. */
    public enum FILTERTYPES
    {
        NO_TEXTELEMENTS
    }
}
