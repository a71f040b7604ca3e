/*
 * Static accessors that fetch localized report texts by key from this package's NetBeans resource
 * bundle, with one method per key, each reading the message anew through NbBundle.
 */
package de.com.alvedex.core;

import org.openide.util.NbBundle;

class Bundle {

    static String Gex20_CustomerName() {
        return NbBundle.getMessage(Bundle.class, "Gex20.CustomerName");
    }

    static String Gex20_DateTime() {
        return NbBundle.getMessage(Bundle.class, "Gex20.DateTime");
    }

    static String Gex20_FileExtensionDescriptionCSV() {
        return NbBundle.getMessage(Bundle.class, "Gex20.FileExtensionDescriptionCSV");
    }
    
    static String Gex20_TooMuchFeatureTogglesActive() {
        return NbBundle.getMessage(Bundle.class, "Gex20.TooMuchFeatureTogglesActive");
    }

    /**
     * The argument fills the message pattern's placeholder, since NbBundle formats parameterised
     * messages with MessageFormat.
     */
    static String Gex20_ValueUnit(Object Unit_of_the_displayed_data) {
        return NbBundle.getMessage(Bundle.class, "Gex20.ValueUnit", Unit_of_the_displayed_data);
    }
    
     static String epve_csv_Desc() {
        return NbBundle.getMessage(Bundle.class, "epve.csv.Desc");
    }

    static String epve_csv_Title() {
        return NbBundle.getMessage(Bundle.class, "epve.csv.Title");
    }

    private Bundle() {
    }
}
