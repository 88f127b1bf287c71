// Stand-in for the host program.
package com.inet.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The registered extensions by type. */
public class DynamicExtensionManager
{
    private static final DynamicExtensionManager INSTANCE = new DynamicExtensionManager();

    private final Map<Class<?>, List<Object>> extensions = new HashMap<>();

    /** @return the extension manager */
    public static DynamicExtensionManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param <T> the type
     * @param type the type of the extension
     * @param extension the extension
     */
    public <T> void register( Class<T> type, T extension )
    {
        extensions.computeIfAbsent( type, key -> new ArrayList<>() ).add( extension );
    }

    /** @return the live list of the extensions of the type, in the order they were registered */
    @SuppressWarnings( "unchecked" )
    public <T> List<T> get( Class<T> type )
    {
        return (List<T>)extensions.computeIfAbsent( type, key -> new ArrayList<>() );
    }
}
