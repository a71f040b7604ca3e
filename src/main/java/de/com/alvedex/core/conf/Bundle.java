package de.com.alvedex.core.conf;

import org.openide.util.NbBundle;

class Bundle {

    /**
     * Return the value associated with {@code Gex20.DeviceInfo.DisplayName}
     * key.
     *
     * @return the localized string.
     */
    static java.lang.String Gex20_DeviceInfo_DisplayName() {
        // Resolved from the Bundle properties in this class's package, per current locale.
        return NbBundle.getMessage(Bundle.class, "Gex20.DeviceInfo.DisplayName");
    }

    private Bundle() {
    }

}
