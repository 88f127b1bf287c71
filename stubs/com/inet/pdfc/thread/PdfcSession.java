// Stand-in for the host program.
package com.inet.pdfc.thread;

import com.inet.pdfc.util.FilteredGraphics;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The comparison that runs. This stand-in has one session for all threads. */
public class PdfcSession
{
    private static final PdfcSession SESSION = new PdfcSession();

    private final Properties properties = new Properties();

    private final StoreMap storeMap = new StoreMap();

    /** @return the session of the running comparison */
    public static PdfcSession getSession()
    {
        return SESSION;
    }

    /** @return the properties of the session */
    public Properties getSessionProperties()
    {
        return properties;
    }

    /** @return the store of the session */
    public StoreMap getStoreMap()
    {
        return storeMap;
    }

    /** The page images of the compared documents. */
    public static class StoreMap
    {
        private final Map<String, PageImage> images = new HashMap<>();

        private record PageImage( BufferedImage image, double scale )
        {
        }

        /** Stores the image of a 0 based page of document A (first) or B, with its pixels per point. */
        public void putPageImage( boolean first, int page0, BufferedImage image, double scale )
        {
            images.put( first + ":" + page0, new PageImage( image, scale ) );
        }

        /** @return the page image drawn at the scale, or null if there is none */
        public BufferedImage getPageImage( boolean first, int page0, double scaleX, double scaleY, FilteredGraphics.FILTERTYPES filter )
        {
            PageImage stored = images.get( first + ":" + page0 );
            if( stored == null )
            {
                return null;
            }
            BufferedImage image = stored.image();
            BufferedImage result = new BufferedImage( (int)Math.round( image.getWidth() * scaleX / stored.scale() ), (int)Math.round( image.getHeight() * scaleY / stored.scale() ),
                                                      BufferedImage.TYPE_INT_RGB );
            Graphics2D g = result.createGraphics();
            g.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR );
            g.drawImage( image, 0, 0, result.getWidth(), result.getHeight(), null );
            g.dispose();
            return result;
        }
    }
}
