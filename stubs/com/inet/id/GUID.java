// Stand-in for the host program.
package com.inet.id;

/** A unique id. */
public final class GUID
{
    private final String id;

    private GUID( String id )
    {
        this.id = id;
    }

    /** @return the id */
    public static GUID valueOf( String id )
    {
        return new GUID( id );
    }

    @Override
    public boolean equals( Object obj )
    {
        return obj instanceof GUID && ((GUID)obj).id.equals( id );
    }

    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    @Override
    public String toString()
    {
        return id;
    }
}
