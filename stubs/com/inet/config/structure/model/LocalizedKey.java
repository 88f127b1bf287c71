// Stand-in for the host program.
package com.inet.config.structure.model;

/** A key with its text for the user. */
public class LocalizedKey
{
    private final String key;

    private final String text;

    /**
     * @param key the key
     * @param text the text for the user
     */
    public LocalizedKey( String key, String text )
    {
        this.key = key;
        this.text = text;
    }

    /** @return the key */
    public String getKey()
    {
        return key;
    }

    /** @return the text for the user */
    public String getText()
    {
        return text;
    }
}
