// Stand-in for the host program.
package com.inet.plugin;

import com.inet.plugin.help.HelpProviderImpl;

import java.util.ArrayList;
import java.util.List;

/** Takes the help of the plug-ins. */
public class HelpProviderContainer
{
    private final List<HelpProviderImpl> providers = new ArrayList<>();

    /** @param provider the help */
    public void add( HelpProviderImpl provider, String[] topics )
    {
        providers.add( provider );
    }

    /** @return the help that was added */
    public List<HelpProviderImpl> getProviders()
    {
        return providers;
    }
}
