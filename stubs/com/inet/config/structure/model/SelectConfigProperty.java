// Stand-in for the host program.
package com.inet.config.structure.model;

import java.util.List;

/** A select box of the settings page. */
public class SelectConfigProperty extends ConfigProperty
{
    private final String label;

    private final String value;

    private final List<LocalizedKey> values;

    /** A select box at a position, with its label, selected value, tooltip and choices. */
    public SelectConfigProperty( int position, String key, String type, String label, String value, String tooltip, List<LocalizedKey> values )
    {
        this.label = label;
        this.value = value;
        this.values = values;
    }

    /** @return the label */
    public String getLabel()
    {
        return label;
    }

    /** @return the selected value */
    public String getValue()
    {
        return value;
    }

    /** @return the choices */
    public List<LocalizedKey> getValues()
    {
        return values;
    }
}
