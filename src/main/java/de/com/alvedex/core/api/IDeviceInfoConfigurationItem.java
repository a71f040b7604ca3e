package de.com.alvedex.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

/**
 * The device name and company name written into a report.
 */
public interface IDeviceInfoConfigurationItem extends IConfigurationItem {

    Element<String> getDeviceName();

    Element<String> getCompanyName();
}
