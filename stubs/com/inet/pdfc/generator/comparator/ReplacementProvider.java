// Stand-in for the host program.
package com.inet.pdfc.generator.comparator;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.util.Pair;

import java.util.List;

/** Gives the text replacements that the comparison takes as equal. */
public interface ReplacementProvider
{
    /** @return the pairs of texts that count as equal */
    List<Pair<String>> getReplacements( IProfile profile );

    /** @return how many replacements one match may use */
    int getMaximumReplacementsPerMatch( IProfile profile );
}
