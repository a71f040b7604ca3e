/* Stand-in for the host program: the project it hands the plug-in, with its services in the project's lookup. */
package standin;

import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class HostProject implements Project {
    public final IValueFormatContextProvider contextProvider = value -> new FormatContext((Value) value);
    public final IValueNameFormatterFactory nameFormatterFactory = new NameFormatterFactory();
    public final HistoricalStore store = new HistoricalStore();
    private final Lookup m_Lookup = Lookups.fixed(contextProvider, nameFormatterFactory);

    @Override
    public FileObject getProjectDirectory() {
        // A NetBeans project has a directory; this stub returns null instead.
        return null;
    }

    @Override
    public Lookup getLookup() {
        return m_Lookup;
    }
}
