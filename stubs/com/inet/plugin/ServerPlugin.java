// Stand-in for the host program.
package com.inet.plugin;

/** A plug-in of the host. */
public interface ServerPlugin
{
    /** @param helpProviderContainer takes the help */
    void registerHelp( HelpProviderContainer helpProviderContainer );

    /** @param pluginManager takes the extensions */
    void registerExtension( ServerPluginManager pluginManager );

    /** @param pluginManager the plug-in manager */
    void init( ServerPluginManager pluginManager );

    /** Called when the host resets. */
    void reset();

    /** Called when the host restarts. */
    void restart();
}
