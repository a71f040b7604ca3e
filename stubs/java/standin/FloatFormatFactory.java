/* Stand-in for the host program: its float format factory, registered for Lookup.getDefault(). */
package standin;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;

public class FloatFormatFactory implements IFloatFormatFactory {
    @Override
    public IFloatFormat forContext(IFormatContext context) {
        final FormatContext ctx = (FormatContext) context;
        return new IFloatFormat() {
            @Override
            public String format(float value) {
                final String number = ctx.valuePartVisible ? String.valueOf(scaleValue(value)) : "";
                final String postfix = ctx.postfixPartVisible ? ctx.prefix().symbol + ctx.value.unit() : "";
                return ctx.valuePartVisible && ctx.postfixPartVisible ? number + " " + postfix : number + postfix;
            }

            @Override
            public double scaleValue(double value) {
                return value / ctx.prefix().factor;
            }
        };
    }
}
