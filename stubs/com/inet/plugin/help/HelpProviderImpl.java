// Stand-in for the host program.
package com.inet.plugin.help;

import com.inet.permissions.Permission;

/** The help of a plug-in. */
public class HelpProviderImpl
{
    /**
     * @param name the name of the help
     * @param id the id of the help page
     * @param permission the permission that reading it needs, or null
     */
    public HelpProviderImpl( String name, int id, Permission permission )
    {
    }
}
