// Stand-in for the host program.
package com.inet.logging;

/** A logger that prints to standard error. */
public class Logger
{
    private final String name;

    Logger( String name )
    {
        this.name = name;
    }

    /** @param msg a message or a throwable */
    public void error( Object msg )
    {
        System.err.println( "ERROR " + name + ": " + msg );
    }

    /** @param msg a message or a throwable */
    public void warn( Object msg )
    {
        System.err.println( "WARN " + name + ": " + msg );
    }
}
