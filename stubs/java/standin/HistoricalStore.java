/* Stand-in for the host program: its historical store, the measure points of each value kept in memory. */
package standin;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoricalStore implements IHistoricalMeasuresProvider {
    private final Map<IValue, List<IMeasurePoint>> m_Points = new HashMap<>();

    public void add(IValue value, IMeasurePoint point) {
        m_Points.computeIfAbsent(value, v -> new ArrayList<>()).add(point);
    }

    /** A new, changeable list of the value's points that overlap the range. */
    @Override
    public IMeasureList getValues(IValue value, long fromNs, long toNs) {
        final MeasureList list = new MeasureList();
        for (IMeasurePoint point : m_Points.getOrDefault(value, List.of())) {
            if (point.getStartDate() <= toNs && point.getEndDate() >= fromNs) {
                list.add(point);
            }
        }
        return list;
    }

    public static class MeasureList extends ArrayList<IMeasurePoint> implements IMeasureList {
    }
}
