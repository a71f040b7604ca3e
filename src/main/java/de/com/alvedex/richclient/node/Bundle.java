package de.com.alvedex.richclient.node;

import org.openide.util.NbBundle;

/**
 * Vereinfacht den Zugriff auf {@link NbBundle}.
 */
class Bundle
{
    /**
     * Returns the localized title of the device info panel.
     * @return The message text for the key "Gex20.DeviceInfo.Title".
     */
    static String Gex20_DeviceInfo_Title()
    {
        // The key is looked up in the Bundle.properties of this package, because Bundle.class
        // anchors the lookup. A key missing there throws MissingResourceException.
        return NbBundle.getMessage(Bundle.class, "Gex20.DeviceInfo.Title");
    }

    /**
     * Returns the localized label for the device name.
     * @return The message text for the key "Gex20.DeviceInfo.DeviceName".
     */
    static String Gex20_DeviceInfo_DeviceName()
    {
        return NbBundle.getMessage(Bundle.class, "Gex20.DeviceInfo.DeviceName");
    }

    /**
     * Returns the localized label for the company name.
     * @return The message text for the key "Gex20.DeviceInfo.CompanyName".
     */
    static String Gex20_DeviceInfo_CompanyName()
    {
        return NbBundle.getMessage(Bundle.class, "Gex20.DeviceInfo.CompanyName");
    }

    /**
     * No instances; all accessors are static.
     */
    private Bundle()
    {
    }
}
