// Stand-in for the host program.
package com.inet.plugin;

import java.util.HashSet;
import java.util.Set;

/** Knows which plug-ins the host loaded and takes their extensions. */
public class ServerPluginManager
{
    private static final ServerPluginManager INSTANCE = new ServerPluginManager();

    private final Set<String> loaded = new HashSet<>();

    /** @return the plug-in manager */
    public static ServerPluginManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param id the id of a plug-in
     * @param isLoaded true if the host loaded it
     */
    public void setPluginLoaded( String id, boolean isLoaded )
    {
        if( isLoaded )
        {
            loaded.add( id );
        }
        else
        {
            loaded.remove( id );
        }
    }

    /** @return true if the host loaded it */
    public boolean isPluginLoaded( String id )
    {
        return loaded.contains( id );
    }

    /**
     * @param <T> the type
     * @param type the type of the extension
     * @param extension the extension
     */
    public <T> void register( Class<T> type, T extension )
    {
        DynamicExtensionManager.getInstance().register( type, extension );
    }
}
