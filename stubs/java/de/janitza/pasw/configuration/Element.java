/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.configuration;

public class Element<T> {
    private T m_Value;

    public T getValue() {
        return m_Value;
    }

    public void setValue(T value) {
        m_Value = value;
    }
}
