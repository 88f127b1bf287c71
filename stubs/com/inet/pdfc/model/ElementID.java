// Stand-in for the host program.
package com.inet.pdfc.model;

/** The id of an element. */
public class ElementID
{
    private final int[] path;

    /** @param path the parts of the id */
    public ElementID( int[] path )
    {
        this.path = path;
    }

    /** @return the id with the last part one higher */
    public ElementID getNext()
    {
        int[] next = path.clone();
        next[next.length - 1]++;
        return new ElementID( next );
    }
}
