// Stand-in for the host program.
package com.inet.plugin.help;

import com.inet.permissions.Permission;

/** The help of a plug-in. */
public class HelpProviderImpl
{
    /** A help with its name, page id and permission; this stand-in keeps nothing. */
    public HelpProviderImpl( String name, int id, Permission permission )
    {
    }
}
