// Stand-in for the host program.
package com.inet.config;

/** The key of a configuration value. */
public class ConfigKey
{
    private final String key;

    /** @param key the key */
    public ConfigKey( String key, String defaultValue, Class<?> type )
    {
        this.key = key;
    }

    /** @return the key */
    public String getKey()
    {
        return key;
    }
}
