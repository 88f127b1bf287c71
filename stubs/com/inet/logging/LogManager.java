// Stand-in for the host program.
package com.inet.logging;

/** Hands out the loggers. */
public class LogManager
{
    /** @return a logger that prints to standard error */
    public static Logger getLogger( String name )
    {
        return new Logger( name );
    }
}
