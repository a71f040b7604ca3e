/*
 * Holds the device and company name that a report writes, each in its own Element, both set to
 * empty text when the item is made.
 */
package de.com.alvedex.core.conf;

import de.com.alvedex.core.api.IDeviceInfoConfigurationItem;
import de.janitza.pasw.configuration.Element;

public class DeviceInfoConfigurationItem implements IDeviceInfoConfigurationItem {

    /**
     * The getters return these same Element objects, so setting a value on them changes this item.
     */
    private final Element<String> m_DeviceName = new Element<>();
    private final Element<String> m_CompanyName = new Element<>();

    public DeviceInfoConfigurationItem() {
        m_DeviceName.setValue("");
        m_CompanyName.setValue("");
    }

    @Override
    public String getDisplayName() {
        return Bundle.Gex20_DeviceInfo_DisplayName();
    }

    @Override
    public Element<String> getDeviceName() {
        return m_DeviceName;
    }

    @Override
    public Element<String> getCompanyName() {
        return m_CompanyName;
    }
}
