/*
 * Checks what OCRPlugin registers. It always registers one help provider, the sort filter factory
 * and the replacement provider, and it registers the settings provider only when "pdfcserver" is
 * marked loaded. The preinstalled profile appears only when an OcrFactory is registered before
 * init. The tests also check that profile's settings and name, and the normalization replacements
 * for each level. Both managers are process-wide singletons, so clear() empties the extension
 * lists that each test reads with get(0) or size().
 */
package com.inet.pdfc.filter.ocr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.ocr.structure.OCRConfigStructureProvider;
import com.inet.pdfc.generator.comparator.ReplacementProvider;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.ocr.OcrFactory;
import com.inet.pdfc.plugin.configurations.PreInstalledProfile;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.ServerPluginManager;
import com.inet.pdfc.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The start of the plug-in, its preinstalled profile and its normalization replacements.
 */
public class OCRPluginTest
{
    /**
     * Loaded flags set through this shared instance outlive the test.
     */
    private final ServerPluginManager pluginManager = ServerPluginManager.getInstance();

    private final DynamicExtensionManager extensions = DynamicExtensionManager.getInstance();

    @BeforeEach
    public void clear()
    {
        // OcrFactory is among the cleared types, so init sees no factory until a test registers
        // one.
        for( Class<?> type : new Class<?>[]{ ISortFilterFactory.class, ReplacementProvider.class, ConfigStructureProvider.class, ProfilePersistence.class, OcrFactory.class } )
        {
            extensions.get( type ).clear();
        }
    }

    @Test
    public void registersFilterReplacementsAndSettingsOnlyWithPdfcserver()
    {
        HelpProviderContainer help = new HelpProviderContainer();
        new OCRPlugin().registerHelp( help );
        assertEquals( 1, help.getProviders().size() );

        // With "pdfcserver" not loaded, the filter and the replacements are registered but no
        // settings provider is.
        pluginManager.setPluginLoaded( "pdfcserver", false );
        new OCRPlugin().registerExtension( pluginManager );
        ISortFilterFactory factory = extensions.get( ISortFilterFactory.class ).get( 0 );
        assertEquals( "OCR", factory.getExtensionName() );
        // The factory exposes the normalization level as its only property.
        assertArrayEquals( new PDFCProperty<?>[]{ OCRFilter.NORMALIZATION_LEVEL }, factory.getProperties() );
        assertTrue( extensions.get( ReplacementProvider.class ).get( 0 ) instanceof NormalizationReplacements );
        assertEquals( 0, extensions.get( ConfigStructureProvider.class ).size() );

        pluginManager.setPluginLoaded( "pdfcserver", true );
        // A second registration with the flag set adds the provider. The factory list then holds
        // two entries, which is not checked here.
        new OCRPlugin().registerExtension( pluginManager );
        assertTrue( extensions.get( ConfigStructureProvider.class ).get( 0 ) instanceof OCRConfigStructureProvider );
    }

    @Test
    public void initRegistersProfileOnlyWithOcrFactory()
    {
        new OCRPlugin().init( pluginManager );
        assertEquals( 0, extensions.get( ProfilePersistence.class ).size() );

        pluginManager.register( OcrFactory.class, new OcrFactory() );
        // The same init, now run after an OcrFactory is registered.
        new OCRPlugin().init( pluginManager );
        assertTrue( extensions.get( ProfilePersistence.class ).get( 0 ) instanceof OcrPreinstalledProfile );
    }

    @Test
    public void preinstalledProfileSettingsAndName()
    {
        PreInstalledProfile profile = OcrPreinstalledProfile.create().createProfile();
        DefaultProfile settings = profile.getProfile();
        // The preinstalled profile puts OCR after the other filters, compares in continuous mode
        // and uses level 2.
        assertEquals( "INVISIBLEELEMENTS,TEXTTRANSFORM,REGEXP,SOLVEFALSEREPLACE,OCR", settings.getString( PDFCProperty.FILTERS ) );
        assertEquals( "CONTINUOUS", settings.getString( PDFCProperty.CONTINUOUS_COMPARE ) );
        assertEquals( 2, settings.getInt( OCRFilter.NORMALIZATION_LEVEL ) );

        assertEquals( "OCR Comparison", profile.getName( Locale.ENGLISH ) );
        assertEquals( "OCR Comparison", profile.getName( Locale.GERMAN ) );
        // The name is the same for English, German and a null locale.
        assertEquals( "OCR Comparison", profile.getName( null ) );
    }

    @Test
    public void replacementsByLevel()
    {
        DefaultProfile profile = OcrPreinstalledProfile.create().getProfile();
        List<String> level1 = replacements( profile, "1" );
        List<String> level2 = replacements( profile, "2" );
        List<String> level3 = replacements( profile, "3" );
        assertTrue( level1.contains( "\ufb01;fi" ) );
        assertEquals( "rn;m", level2.get( 0 ) );
        assertEquals( "cl;d", level3.get( 0 ) );
        // each level adds its own list before those of the lower levels
        assertEquals( level1, level2.subList( level2.size() - level1.size(), level2.size() ) );
        assertEquals( level2, level3.subList( level3.size() - level2.size(), level3.size() ) );
        // Levels outside 1 to 3, here 0 and 4, give no replacements.
        assertEquals( 0, replacements( profile, "0" ).size() );
        assertEquals( 0, replacements( profile, "4" ).size() );

        profile.putValue( PDFCProperty.FILTERS, "REGEXP" );
        // Without OCR in the filter list there are none, even at level 3.
        assertEquals( 0, replacements( profile, "3" ).size() );
    }

    private static List<String> replacements( DefaultProfile profile, String level )
    {
        // Writes the level into the caller's profile, so each call changes it for the calls that
        // follow.
        profile.putValue( OCRFilter.NORMALIZATION_LEVEL, level );
        List<String> pairs = new ArrayList<>();
        for( Pair<String> pair : new NormalizationReplacements().getReplacements( profile ) )
        {
            // Each pair is shown as its true side, a semicolon, then its false side.
            pairs.add( pair.get( true ) + ";" + pair.get( false ) );
        }
        return pairs;
    }
}
