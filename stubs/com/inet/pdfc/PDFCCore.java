// Stand-in for the host program.
package com.inet.pdfc;

import com.inet.logging.LogManager;
import com.inet.logging.Logger;

/** The comparison core. */
public class PDFCCore
{
    /** The logger of the core */
    public static final Logger LOGGER_CORE = LogManager.getLogger( "PDFC" );
}
