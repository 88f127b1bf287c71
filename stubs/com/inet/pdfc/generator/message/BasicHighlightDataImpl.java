// Stand-in for the host program.
package com.inet.pdfc.generator.message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The highlights of one filter. */
public class BasicHighlightDataImpl implements HighlightData
{
    private final Map<Integer, List<Highlight>> first = new HashMap<>();

    private final Map<Integer, List<Highlight>> second = new HashMap<>();

    public BasicHighlightDataImpl( String name )
    {
    }

    @Override
    public Map<Integer, List<Highlight>> getFirst()
    {
        return first;
    }

    @Override
    public Map<Integer, List<Highlight>> getSecond()
    {
        return second;
    }
}
