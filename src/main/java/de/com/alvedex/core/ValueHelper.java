/*
 * Formatting and filtering helpers for measured values. Instances take the project's value-name
 * formatter and format-context provider and the global float-format factory at construction, and
 * use them for value names, type names and unit texts. The static methods choose or remove
 * measurement points by how much of each point's time span falls inside a requested range, and
 * find the largest maximum among valid points. useKiloOrPresetFixed adjusts a context's scale and
 * is shared by the unit and context methods.
 */
package de.com.alvedex.core;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.fluent.builder.TagBuilder;
import de.janitza.pasw.value.core.fluent.relation.RelationService;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.function.Predicate;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

public class ValueHelper {
    private final IValueFormatContextProvider m_ValueFormatContextProv;
    private final IFloatFormatFactory m_FloatFormatFac;
    private final IValueNameFormatterFactory m_ValueNameFormatterFac;


    /**
     * Lookup returns null for a missing service, and the instance methods then fail on first use.
     */
    public ValueHelper(Project p) {
        this.m_ValueFormatContextProv = p.getLookup().lookup(IValueFormatContextProvider.class);
        this.m_FloatFormatFac = Lookup.getDefault().lookup(IFloatFormatFactory.class);
        this.m_ValueNameFormatterFac = p.getLookup().lookup(IValueNameFormatterFactory.class);
    }
    public String getValueName(IValue val) {
        return m_ValueNameFormatterFac.forValue(Style.Long).format(val);
    }

    public String getValueType(IValue val) {
        return m_ValueNameFormatterFac.forType(Style.Long).format(val);
    }  

    public String getValueNameType(IValue val) {
        return m_ValueNameFormatterFac.forValueType(Style.Long, Style.Long).format(val);
    }

    /**
     * Scales to kilo unless only one prefix is allowed, then hides the number so formatting the
     * sample yields only the unit text with its prefix.
     */
    public String getValueUnit(IValue val) {
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        useKiloOrPresetFixed(ctx);
        ctx.lookup(IPartFormatSpec.class)
                .ifPresent(x -> {
                    x.setValuePartVisible(false);
                    x.setPostfixPartVisible(true);
                });
        IFloatFormat floatFormat = m_FloatFormatFac.forContext(ctx);
        return floatFormat.format(123.45f);
    }   
   
    /**
     * Fixing the scale to no SI prefix gives the bare unit. Optional.get throws if the context
     * offers no IScaleSpec.
     */
    public String getValueBaseUnit(IValue val) {
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        final Optional<IScaleSpec> scaleSpec = ctx.lookup(IScaleSpec.class);
        scaleSpec.get().setFixedScale(SiPrefix.NO);
        ctx.lookup(IPartFormatSpec.class)
                .ifPresent(x -> {
                    x.setValuePartVisible(false);
                    x.setPostfixPartVisible(true);
                });
        IFloatFormat floatFormat = m_FloatFormatFac.forContext(ctx);
        return floatFormat.format(123.45f);
    }
    
    /**
     * A single-entry scale range returns its prefix unchanged, and the EnumSet is copied to a list
     * because a set has no index access. Any other range, empty included, is fixed to kilo.
     */
    public static SiPrefix useKiloOrPresetFixed(IFormatContext ctx) {
        final Optional<IScaleSpec> scaleSpec = ctx.lookup(IScaleSpec.class);
        final IScaleSpec scSpec = scaleSpec.get();
        EnumSet<SiPrefix> scaleRange = scSpec.getScaleRange();
        if (scaleRange.size() == 1) {
            List<SiPrefix> prefix = new ArrayList<>(1);
            scaleRange.forEach(t -> prefix.add(t));
            return prefix.get(0);
        } else {

            scSpec.setFixedScale(SiPrefix.KILO);
            return SiPrefix.KILO;
        }
    }

    public IFormatContext getFormatContext( IValue val) {
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        useKiloOrPresetFixed(ctx);
        return ctx;
    }
    
    
    // Valid if at most half of the point's duration lies outside the range
    public static boolean isMeasurePointValid(IMeasurePoint mp, long startDate, long endDate) {       
        // Times are inclusive, so a point from 0 to 99 spans 100 units. A range starting at 30
        // leaves 30 before, giving 0.3, which is valid. A start of 60 gives 0.6, which is invalid.
        if(startDate > endDate)
            return false;
              
        if(mp.getStartDate() > mp.getEndDate())
            return false;
            
        long total = mp.getEndDate()-mp.getStartDate()+1;
        long before = 0;
        long after = 0;
                
        if(mp.getStartDate() < startDate)
            before = startDate-mp.getStartDate();
        
        if(mp.getEndDate() > endDate)
            after = mp.getEndDate() - endDate;
                    
        return (double)(before+after)/(double)total <= 0.5;
    }
          
    /**
     * Returns the first point in list order whose end lies at least half its length past
     * startDate. A point from 0 to 100 is skipped for startDate 60 (40 < 50) and taken for 40 (60
     * >= 50).
     */
    public static Optional<IMeasurePoint> getFirstMeasurePoint(IMeasureList ml, long startDate) {       
        if(ml.isEmpty())
            return Optional.empty();
               
         for (IMeasurePoint  mp : ml) {

            long timeStart = mp.getEndDate() - startDate;
            long timeMP = mp.getEndDate() - mp.getStartDate();
                        
            if(timeStart < timeMP/2) 
                continue;
                       
            return Optional.ofNullable(mp);                         
        }               
      return Optional.empty(); 
    }
      
    /**
     * Walks backwards to the last point whose end passes endDate by at most half its length. A
     * point from 0 to 100 is taken for endDate 50 (50 <= 50) but not for 40.
     */
    public static Optional<IMeasurePoint> getLastMeasurePoint(IMeasureList ml, long endDate) {       
        if(ml.isEmpty()) 
            return Optional.empty();

        for (ListIterator<IMeasurePoint> listIterator = ml.listIterator(ml.size()) ;listIterator.hasPrevious();){
            IMeasurePoint mp = listIterator.previous();
            long timeEnd = mp.getEndDate() - endDate;
            long timeMP = mp.getEndDate() - mp.getStartDate();
            
            if(timeEnd <= timeMP/2) 
                return Optional.ofNullable(mp);                      
        }               
        return Optional.empty();    
    }
    
      
    /**
     * Removal waits until iteration ends so the list is not changed while it is traversed. The
     * given list itself is modified and returned.
     */
    public static IMeasureList getValidMeasureList(IMeasureList ml, long startDate, long endDate) {
        List<IMeasurePoint> removeList = new ArrayList<>();
        ml.forEach((mp) -> { 
            if(!isMeasurePointValid(mp,startDate,endDate))
                removeList.add(mp);
        });
        removeList.forEach(removeMp -> ml.remove(removeMp));
        return ml;
    }
    
    /**
     * Only valid points count, and because the running maximum starts at 0, the result is 0.0 when
     * no valid point has a positive maximum.
     */
    public static Double getValidMaxValue(IMeasureList ml, long startDate, long endDate) {
        if(ml.isEmpty())
            return 0.0;
        
        double max = 0;
        for (IMeasurePoint mp : ml) {
            if(isMeasurePointValid(mp,startDate,endDate) && mp.getMaximum() > max)
                max =  mp.getMaximum();
        }
        return max;
       
    }
    public static Double getValidAvgValue(IMeasureList ml, long startDate, long endDate) {
        if(ml.isEmpty())
            return 0.0;
        
        double max = 0;
        for (IMeasurePoint mp : ml) {
            if(isMeasurePointValid(mp,startDate,endDate) && mp.getAverage() > max)
                max =  mp.getAverage();
        }
        return max;
    }
    
    public static boolean isEnergyValue(IValue val){   
        Predicate<ITag> predicate = RelationService.hasTags(TagBuilder.category("consumption"));              
        return ((Predicate) predicate).test(val);   
    }
    
    
    

}
