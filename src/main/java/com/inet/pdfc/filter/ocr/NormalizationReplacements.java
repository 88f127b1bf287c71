/*
 * Supplies character replacement pairs for OCR text normalization, but only to profiles whose
 * filter list includes OCR. Three static lists are loaded once, when the class initializes, from
 * text resources; readReplacements parses each line into a pair and hexToString turns each side
 * from hex codes into characters. getReplacements then stacks the lists according to the profile's
 * normalization level, and level 0 yields no pairs.
 */
package com.inet.pdfc.filter.ocr;

import com.inet.pdfc.PDFCCore;
import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.generator.comparator.ReplacementProvider;
import com.inet.pdfc.util.EnumParser;
import com.inet.pdfc.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Performs normalizations to fix problems with OCR.
 *
 *
 */
public class NormalizationReplacements implements ReplacementProvider {
    /**
     * The level 1 replacements. See the txt-file for more information.
     */
    private static final List<Pair<String>> level1Replacements = readReplacements( NormalizationReplacements.class.getResourceAsStream( "normalization/level_1.txt" ) );
    /**
     * The level 2 replacements. See the txt-file for more information.
     */
    private static final List<Pair<String>> level2Replacements = readReplacements( NormalizationReplacements.class.getResourceAsStream( "normalization/level_2.txt" ) );
    /**
     * The level 3 replacements. See the txt-file for more information.
     */
    private static final List<Pair<String>> level3Replacements = readReplacements( NormalizationReplacements.class.getResourceAsStream( "normalization/level_3.txt" ) );

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Pair<String>> getReplacements( final IProfile profile ) {
        List<Pair<String>> replacements = new ArrayList<>();
        // When the profile's filter list does not include OCR, the empty list is returned and no
        // normalization takes place.
        if( !EnumParser.isInList( OCRPlugin.EXTENSION_NAME, profile.getString( PDFCProperty.FILTERS ) ) ) {
            return replacements;
        }
        int normalizationLevel = profile.getInt( OCRFilter.NORMALIZATION_LEVEL );
        if( normalizationLevel == 0 ) {
            return replacements;
        }

        // No case ends in a break except the last, so a higher level also adds every lower level:
        // level 3 adds the level 3, 2 and 1 pairs in that order, and level 2 adds the level 2 and
        // 1 pairs. A level that matches no case returns the empty list.
        switch( normalizationLevel ) {
            case 3:
                replacements.addAll( level3Replacements );
            case 2:
                replacements.addAll( level2Replacements );
            case 1:
                replacements.addAll( level1Replacements );
                break;
        }

        return replacements;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaximumReplacementsPerMatch( final IProfile profile ) {
        return 5;
    }

    /**
     * Reads the replacements from an input stream.
     *
     * @param resource the stream with the replacement definitions
     * @return all replacements of the stream
     */
    private static List<Pair<String>> readReplacements( InputStream resource ) {
        String line = null;
        List<Pair<String>> replacements = new ArrayList<>();

        try( BufferedReader reader = new BufferedReader( new InputStreamReader( resource ) ) ) {
            while( ( line = reader.readLine() ) != null ) {
                // This check runs before trimming and again after it, so indented comment lines
                // and lines of only whitespace are skipped as well.
                if( line.startsWith( "#" ) || line.length() == 0 ) {
                    continue;
                }
                line = line.trim();
                if( line.startsWith( "#" ) || line.length() == 0 ) {
                    continue;
                }
                // The separator absorbs whitespace around the semicolon, so "41 ; 42" becomes
                // ["41", "42"]. Lines with fewer than two fields are skipped, and any fields after
                // the second are ignored.
                String[] split = line.split( "\\s*;\\s*" );

                if( split.length < 2 ) {
                    continue;
                }

                String original = hexToString( split[0] );
                String replacement = hexToString( split[1] );
                // If either side fails hex parsing, the whole pair is dropped and the remaining
                // lines are still read.
                if( original != null && replacement != null ) {
                    replacements.add( new Pair<>( original, replacement ) );
                }
            }
        } catch( IOException e ) {
            // After a read error, the pairs parsed so far are kept and returned.
            PDFCCore.LOGGER_CORE.error( e );
        }

        return replacements;
    }

    /**
     * Transforms a hex value to a {@link String}.
     *
     * @param hex value of a character
     * @return string representation of the hex value
     */
    private static String hexToString( String hex ) {
        // A field may hold several hex codes separated by whitespace, and each becomes one char:
        // "66 69" yields a two-character string.
        String[] hexCodes = hex.split( "\\s+" );
        try {
            StringBuilder sb = new StringBuilder( hexCodes.length );
            for( int i = 0; i < hexCodes.length; i++ ) {
                sb.append( (char)Integer.parseInt( hexCodes[i], 16 ) );
            }

            return sb.toString();
        } catch( NumberFormatException nfe ) {
            // A single token that is not hex makes the whole field null, which the caller treats
            // as an unusable pair.
            PDFCCore.LOGGER_CORE.warn( nfe );
            return null;
        }
    }
}
