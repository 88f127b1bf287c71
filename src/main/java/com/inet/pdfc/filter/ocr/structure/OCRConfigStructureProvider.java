/*
 * Adds one select property, the OCR normalization level, to the comparison profile configuration
 * and writes changes to it back into the profile. addPropertiesTo builds the choices for the
 * filter-optimizing property group: an inactive "-1" entry plus each valid level. The value shown
 * comes from the profile only while the OCR extension is listed in the profile's filters. save
 * handles that same key by adding or dropping the extension in the filter list, storing the level
 * when active, and persisting the profile through the persistence manager for the current user.
 * Other keys go to the superclass, and the remaining structure hooks add nothing.
 */
package com.inet.pdfc.filter.ocr.structure;

import com.inet.config.structure.ConfigStructure;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;
import com.inet.config.structure.model.LocalizedKey;
import com.inet.config.structure.model.SelectConfigProperty;
import com.inet.config.structure.provider.AbstractStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.PDFCCore;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.ocr.OCRFilter;
import com.inet.pdfc.filter.ocr.OCRPlugin;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.pdfc.server.structure.PDFCProfileStructureProvider;
import com.inet.pdfc.util.EnumParser;
import com.inet.usersandgroups.api.user.UserManager;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OCRConfigStructureProvider extends AbstractStructureProvider {

    @Override
    public void addGroupsTo( @Nonnull Set<ConfigGroup> set, boolean b, @Nonnull ConfigStructureSettings configStructureSettings )
    {
        // empty
    }

    @Override
    public void addCategoriesTo( @Nonnull Set<ConfigCategory> set, @Nonnull String s, boolean b,
                                 @Nonnull ConfigStructureSettings configStructureSettings )
    {
        // empty
    }

    @Override
    public URL getCategoryIcon( @Nonnull String s )
    {
        return null;
    }

    @Override
    public void addPropertyGroupsTo( @Nonnull Set<ConfigPropertyGroup> set, @Nonnull String s, boolean b,
                                     @Nonnull ConfigStructureSettings configStructureSettings )
    {
        // empty
    }

    @Override
    public void addPropertiesTo( @Nonnull Set<ConfigProperty> rv, @Nonnull String structureKey, boolean createAll, @Nonnull ConfigStructureSettings configStructureSettings )
    {
        switch( structureKey )
        {
            // Only this property group key gets a property; every other key reaches the default
            // branch and adds nothing.
            case "propertygroup.pdfccompareconfig.filteroptimizing":
                ProfilePersistence configurationPersistence = PDFCProfileStructureProvider.getConfigurationPersistence( configStructureSettings );
                // Without a persistence a new DefaultProfile supplies the values, so the select
                // still renders, but with no values from a stored profile.
                DefaultProfile profile = configurationPersistence != null ? configurationPersistence.getProfile() : new DefaultProfile();
                String key = OCRFilter.NORMALIZATION_LEVEL_KEY.getKey();
                List<LocalizedKey> values = new ArrayList<>();
                // "-1" marks the inactive state; save() compares against the same string to decide
                // whether the OCR extension belongs in the filter list.
                values.add( new LocalizedKey( "-1", translate( configStructureSettings, key + ".inactive" ) ) );
                for( Object validValue : OCRFilter.NORMALIZATION_LEVEL.getValidValues() )
                {
                    // The cast requires every valid value of the normalization level property to
                    // be a String.
                    String level = (String)validValue;
                    values.add( new LocalizedKey( level, translate( configStructureSettings, key + "." + level ) ) );
                }
                // Example: if the filters do not contain the OCR extension, "-1" is shown even
                // when a level is still stored in the profile.
                String value = "-1";
                if( EnumParser.isInList( OCRPlugin.EXTENSION_NAME, profile.getString( PDFCProperty.FILTERS ) ) )
                {
                    value = profile.getString( OCRFilter.NORMALIZATION_LEVEL );
                }
                rv.add( new SelectConfigProperty( 580, key, "FixNumber", translate( configStructureSettings, key ), value,
                                                  translate( configStructureSettings, key + ".tooltip" ), values ) );
                break;
            default:
                // empty
                break;
        }
    }

    @Override
    public void validate( @Nullable String s, @Nonnull ArrayList<ConfigValidationMsg> arrayList,
                          @Nonnull ArrayList<ConfigConditionAction> arrayList1, @Nonnull ConfigStructureSettings configStructureSettings )
    {
        // empty
    }

    @Override
    public void addConditionsTo( List<ConfigConditionAction> arrayList, String s, boolean b, ConfigStructureSettings configStructureSettings )
    {
        // empty
    }

    @Override
    public ConfigStructure.SaveState save( String key, String value, ConfigStructureSettings configStructureSettings )
    {
        // Only the normalization level key is handled here; the comparison uses the same key
        // string that addPropertiesTo gave the select.
        if( OCRFilter.NORMALIZATION_LEVEL_KEY.getKey().equals( key ) )
        {
            ProfilePersistence configurationPersistence = PDFCProfileStructureProvider.getConfigurationPersistence( configStructureSettings );
            if( configurationPersistence == null )
            {
                // Without a persistence there is no profile to change or store.
                return ConfigStructure.SaveState.NOTHING_SAVED;
            }
            DefaultProfile profile = configurationPersistence.getProfile();
            String init = profile.getString( OCRFilter.NORMALIZATION_LEVEL );
            boolean initActive = EnumParser.isInList( OCRPlugin.EXTENSION_NAME, profile.getString( PDFCProperty.FILTERS ) );
            // String.valueOf turns a null value into "null", which differs from "-1" and therefore
            // counts as active.
            String newValue = String.valueOf( value );
            boolean newActive = !newValue.equals( "-1" );
            // Example: with OCR active and level "2" stored, submitting "2" writes nothing, while
            // submitting "-1" removes the extension and saves.
            if( initActive != newActive || !newValue.equals( init ) )
            {
                // newActive decides whether the OCR extension entry is put into or taken out of
                // the profile's filter list.
                EnumParser.modifyListProperty( PDFCProperty.FILTERS, OCRPlugin.EXTENSION_NAME, newActive, profile );
                // On deactivation the stored level is left untouched, so the profile keeps its
                // last level while addPropertiesTo shows "-1".
                if( newActive )
                {
                    profile.putValue( OCRFilter.NORMALIZATION_LEVEL, value );
                }
                if( !saveProfile( configurationPersistence ) )
                {
                    return ConfigStructure.SaveState.NOTHING_SAVED;
                }
            }
            // This key is fully handled here and never reaches super.save(), and SAVE is reported
            // also for an unchanged submit that needs no write.
            return ConfigStructure.SaveState.SAVE;
        }
        // Keys other than the normalization level fall through to the inherited save behaviour.
        return super.save( key, value, configStructureSettings );
    }

    protected boolean saveProfile( ProfilePersistence configurationPersistence )
    {
        // The manager is looked up on every call rather than held in a field.
        ProfilePersistenceManager persistenceManager = PluginManager.getSingleInstance( ProfilePersistenceManager.class );
        try
        {
            // The profile is stored under the account ID of the user performing the change.
            persistenceManager.save( configurationPersistence, UserManager.getInstance().getCurrentUserAccountID() );
            return true;
        }
        catch( IOException e )
        {
            // A failed write is logged, and the caller of save() receives NOTHING_SAVED.
            PDFCCore.LOGGER_CORE.error( e );
            return false;
        }
    }

    @Override
    public String getApplicationKey()
    {
        // Ties this provider's structure to the "PDFC" application key.
        return "PDFC";
    }

}
