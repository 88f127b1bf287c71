// Stand-in for the host program.
package com.inet.pdfc.util;

/**
 * A value for the first and one for the second document.
 *
 * @param <T> the type of the values
 */
public class Pair<T>
{
    private T first;

    private T second;

    /** A pair without values. */
    public Pair()
    {
    }

    /**
     * @param first the first value
     * @param second the second value
     */
    public Pair( T first, T second )
    {
        this.first = first;
        this.second = second;
    }

    /** @return the value */
    public T get( boolean first )
    {
        return first ? this.first : second;
    }

    /**
     * @param first true for the first value
     * @param value the new value
     */
    public void set( boolean first, T value )
    {
        if( first )
        {
            this.first = value;
        }
        else
        {
            second = value;
        }
    }
}
