/*
 * Registers the plug-in with "pdfcserver" loaded and its own ProfilePersistenceManager, then
 * drives the settings provider directly. It builds the normalization select box for an empty
 * edited profile and checks its choices and shown value. It saves levels to check how the filter
 * list and the level change and when the manager records a write. All calls share one settings
 * object that wraps the edited persistence.
 */
package com.inet.pdfc.filter.ocr.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.inet.config.structure.ConfigStructure.SaveState;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.LocalizedKey;
import com.inet.config.structure.model.SelectConfigProperty;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.ocr.OCRFilter;
import com.inet.pdfc.filter.ocr.OCRPlugin;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.ServerPluginManager;
import com.inet.usersandgroups.api.user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The normalization select box of the settings page, as the plug-in registers it.
 */
public class OCRConfigStructureProviderTest
{
    /**
     * save() acts only when the key equals OCRFilter.NORMALIZATION_LEVEL_KEY.getKey(). The SAVE
     * results below rely on this string matching it.
     */
    private static final String KEY = "pdfc.filter.NORMALIZATION_LEVEL.WEBGUI";

    /**
     * The test reads back the written persistences through its getSaved.
     */
    private final ProfilePersistenceManager manager = new ProfilePersistenceManager();

    /**
     * Its profile is the one the provider reads and changes, as the assertions on
     * edited.getProfile() show.
     */
    private final ProfilePersistence edited = new ProfilePersistence();

    private final ConfigStructureSettings settings = new ConfigStructureSettings( Locale.ENGLISH, edited );

    private ConfigStructureProvider provider;

    @BeforeEach
    public void setUp()
    {
        DynamicExtensionManager.getInstance().get( ConfigStructureProvider.class ).clear();
        DynamicExtensionManager.getInstance().get( ProfilePersistenceManager.class ).clear();
        ServerPluginManager.getInstance().register( ProfilePersistenceManager.class, manager );
        // Without this flag, registerExtension adds no settings provider and get(0) fails.
        ServerPluginManager.getInstance().setPluginLoaded( "pdfcserver", true );
        new OCRPlugin().registerExtension( ServerPluginManager.getInstance() );
        provider = DynamicExtensionManager.getInstance().get( ConfigStructureProvider.class ).get( 0 );
    }

    private SelectConfigProperty selectBox()
    {
        Set<ConfigProperty> properties = new HashSet<>();
        provider.addPropertiesTo( properties, "propertygroup.pdfccompareconfig.filteroptimizing", true, settings );
        // For this group key the provider adds exactly one select box.
        return (SelectConfigProperty)properties.iterator().next();
    }

    @Test
    public void selectBoxShowsLevelOnlyWhileOcrIsOn()
    {
        SelectConfigProperty box = selectBox();
        List<String> keys = new ArrayList<>();
        for( LocalizedKey value : box.getValues() )
        {
            keys.add( value.getKey() );
        }
        // "-1" for off comes first, followed by the level's valid values.
        assertEquals( Arrays.asList( "-1", "0", "1", "2", "3" ), keys );
        assertEquals( "OCR off", box.getValues().get( 0 ).getText() );
        assertEquals( "OCR normalization", box.getLabel() );
        // A fresh profile has no OCR in its filter list, so "-1" is shown whatever level is
        // stored.
        assertEquals( "-1", box.getValue() );

        edited.getProfile().putValue( PDFCProperty.FILTERS, "REGEXP,OCR" );
        // With OCR listed, the stored level shows, "1" for this profile.
        assertEquals( "1", selectBox().getValue() );
    }

    @Test
    public void saveSwitchesOcrOnAndOffThroughProfileManager()
    {
        DefaultProfile profile = edited.getProfile();
        profile.putValue( PDFCProperty.FILTERS, "REGEXP" );
        List<ProfilePersistence> saved = manager.getSaved( UserManager.getInstance().getCurrentUserAccountID() );

        // Off to level 3: OCR is appended, giving "REGEXP,OCR", the level is stored, and one write
        // is recorded.
        assertEquals( SaveState.SAVE, provider.save( KEY, "3", settings ) );
        assertEquals( "REGEXP,OCR", profile.getString( PDFCProperty.FILTERS ) );
        assertEquals( "3", profile.getString( OCRFilter.NORMALIZATION_LEVEL ) );
        assertEquals( Arrays.asList( edited ), saved = manager.getSaved( UserManager.getInstance().getCurrentUserAccountID() ) );

        // unchanged: nothing is saved
        assertEquals( SaveState.SAVE, provider.save( KEY, "3", settings ) );
        // The second save found OCR on and level 3 already stored, so it wrote nothing yet still
        // reported SAVE. The list from getSaved is expected to reflect later writes.
        assertEquals( 1, saved.size() );

        // Level 3 to off: OCR is removed from the list and a second write is recorded. The level
        // stays "3" because only switching on writes it.
        assertEquals( SaveState.SAVE, provider.save( KEY, "-1", settings ) );
        assertEquals( "REGEXP", profile.getString( PDFCProperty.FILTERS ) );
        assertEquals( "3", profile.getString( OCRFilter.NORMALIZATION_LEVEL ) );
        assertEquals( 2, saved.size() );
        // Any other key goes to the base class save, which is expected to report NOTHING_SAVED.
        assertEquals( SaveState.NOTHING_SAVED, provider.save( "other", "1", settings ) );
        // no edited profile: the save is rejected
        assertEquals( SaveState.NOTHING_SAVED, provider.save( KEY, "2", new ConfigStructureSettings( Locale.ENGLISH, null ) ) );
        // Settings without a persistence give NOTHING_SAVED before any write, so the count stays
        // at 2.
        assertEquals( 2, saved.size() );
    }
}
