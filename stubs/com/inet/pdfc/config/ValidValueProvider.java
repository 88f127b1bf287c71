// Stand-in for the host program.
package com.inet.pdfc.config;

import java.util.List;

/** The values that a property may take. */
public class ValidValueProvider
{
    /** One value that a property may take. */
    public interface ValidValue
    {
        /** @return the value as stored in a profile */
        String getProfileValue();

        /** @return the value as shown to a user */
        String getDisplayString();
    }

    private final List<? extends ValidValue> values;

    /** @param values the valid values */
    public ValidValueProvider( List<? extends ValidValue> values )
    {
        this.values = values;
    }

    /** @return the valid values */
    public List<? extends ValidValue> getValues()
    {
        return values;
    }
}
