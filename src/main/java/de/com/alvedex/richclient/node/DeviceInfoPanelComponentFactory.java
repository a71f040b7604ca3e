/*
 * Builds a DeviceInfoPanel for a device info configuration item. createNew, run on the Swing event
 * thread, constructs the panel and hands it the item, while getTargetClass names the item type
 * this factory serves.
 */
package de.com.alvedex.richclient.node;

import de.com.alvedex.core.api.IDeviceInfoConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Erstellt die benötigten GUI-Komponenten zur Konfiguration der Geräteinfos.
 */
public class DeviceInfoPanelComponentFactory
    implements IConfigSubComponentFactory
{
    @Override
    public JComponent createNew(IConfigurationItem configItem)
    {
        // This is checked only when assertions are enabled; the panel creates Swing components and
        // must be built on the event dispatch thread.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";

        final DeviceInfoPanel deviceInfoPanel = new DeviceInfoPanel();
        // The cast expects the IDeviceInfoConfigurationItem type that getTargetClass returns; any
        // other item type throws ClassCastException here.
        deviceInfoPanel.setConfiguration((IDeviceInfoConfigurationItem)configItem);
        return deviceInfoPanel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass()
    {
        return IDeviceInfoConfigurationItem.class;
    }
}
