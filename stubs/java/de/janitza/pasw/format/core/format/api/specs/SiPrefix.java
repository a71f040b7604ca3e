/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.format.core.format.api.specs;

public enum SiPrefix {
    NO(1, ""), KILO(1000, "k");

    public final double factor;
    public final String symbol;

    SiPrefix(double factor, String symbol) {
        this.factor = factor;
        this.symbol = symbol;
    }
}
