// Stand-in for the host program.
package com.inet.pdfc.plugin;

import com.inet.plugin.DynamicExtensionManager;

import java.util.List;

/** Hands out the single instances that are registered. */
public class PluginManager
{
    /** @return the first registered instance of the type, or null */
    public static <T> T getSingleInstance( Class<T> type )
    {
        List<T> instances = DynamicExtensionManager.getInstance().get( type );
        return instances.isEmpty() ? null : instances.get( 0 );
    }
}
