/*
 * Shows a configuration item's device name and company name in two text fields, and writes every
 * edit straight back into the item. The panel is built empty. setConfiguration then copies both
 * values into the fields and only afterwards attaches one shared document listener to both
 * documents. Each insert, remove or change event then runs updateFromDocumentChange, which finds
 * the edited field by its document and sets the matching element's value. Label texts and the
 * reported name come from localized bundle messages.
 */
package de.com.alvedex.richclient.node;

import de.com.alvedex.core.api.IDeviceInfoConfigurationItem;
import de.janitza.pasw.configuration.Element;

import java.awt.Color;
import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.util.NbBundle;

/**
 * This class represents the UI "front end" to the device info configuration
 * item.
 */
public class DeviceInfoPanel
    extends JPanel
{
    /** The configuration item. */
    private IDeviceInfoConfigurationItem m_Conf = null;
    /** UI document listener. */
    private final DocumentListenerImpl m_DocumentListener;
    
    /**
     * Creates new form DeviceInfoPanel
     */
    public DeviceInfoPanel()
    {
        // The generated layout code sets placeholder label texts, so the localized texts must be
        // applied after it runs.
        initComponents();
        lbDeviceName.setText(Bundle.Gex20_DeviceInfo_DeviceName());
        lbCustomerName.setText(Bundle.Gex20_DeviceInfo_CompanyName());
        // The listener is created here but only attached in setConfiguration, so edits made before
        // then never reach the still-null m_Conf.
        m_DocumentListener = new DocumentListenerImpl();
    }

    /**
     * Reports the localized title as the component name, so this method never returns the "Form"
     * name set in initComponents.
     */
    @Override
    public String getName()
    {
        return Bundle.Gex20_DeviceInfo_Title();
    }

    /**
     * Set the configuration for this UI.
     * 
     * @param iConfigurationItem The configuration item.
     */
    protected void setConfiguration(IDeviceInfoConfigurationItem iConfigurationItem)
    {
        // m_Conf must be stored before any listener is attached, because updateFromDocumentChange
        // reads it on every edit.
        m_Conf = iConfigurationItem;
        
        Element<String> element = m_Conf.getDeviceName();
        // Filling the field before its listener is added keeps this initial setText from being
        // written back to the item as if it were a user edit.
        tfDeviceName.setText(element.getValue());
        tfDeviceName.getDocument().addDocumentListener(m_DocumentListener);
        
        element = m_Conf.getCompanyName();
        tfCompanyName.setText(element.getValue());
        // One listener instance serves both documents, and updateFromDocumentChange tells them
        // apart.
        tfCompanyName.getDocument().addDocumentListener(m_DocumentListener);
    }
    
    /**
     * The user has added input. 
     * @param evt The document event that has occured.
     */
    private void updateFromDocumentChange(DocumentEvent evt)
    {
        try
        {
            // Comparing by identity picks the field whose document fired; each text field has its
            // own document, so at most one branch runs per event.
            if (evt.getDocument() == tfDeviceName.getDocument())
            {
                // The whole current text is written, not just the inserted or removed fragment, so
                // after each event the element holds exactly what the field shows.
                m_Conf.getDeviceName().setValue(tfDeviceName.getText());
            }
            if (evt.getDocument() == tfCompanyName.getDocument())
            {
                m_Conf.getCompanyName().setValue(tfCompanyName.getText());
            }
        }
        catch (NumberFormatException e)
        {
            // A NumberFormatException from setValue is only logged as a warning; the field keeps
            // the typed text and editing continues.
            Logger.getLogger(DeviceInfoPanel.class.getName()).log(Level.WARNING, "Could not parse values", e);
        }
    }
    
    /**
     * Implements a document listener for this UI. 
     */
    private class DocumentListenerImpl implements DocumentListener
    {
        /**
         * All three event kinds go to the same handler, so insertions, deletions and attribute
         * changes each resync the edited field's element.
         */
        @Override
        public void insertUpdate(DocumentEvent evt)
        {
            updateFromDocumentChange(evt);
        }
        
        @Override
        public void removeUpdate(DocumentEvent evt)
        {
            updateFromDocumentChange(evt);
        }

        @Override
        public void changedUpdate(DocumentEvent evt)
        {
            updateFromDocumentChange(evt);
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lbErrMsg = new JLabel();
        lbDeviceName = new JLabel();
        tfDeviceName = new JTextField();
        lbCustomerName = new JLabel();
        tfCompanyName = new JTextField();

        setMinimumSize(new Dimension(20, 18));
        setName("Form"); // NOI18N

        lbErrMsg.setForeground(new Color(255, 0, 0));
        lbErrMsg.setName("lbErrMsg"); // NOI18N

        lbDeviceName.setText("DeviceName");
        lbDeviceName.setInheritsPopupMenu(false);
        lbDeviceName.setName("lbDeviceName"); // NOI18N

        tfDeviceName.setText("DeviceName");
        tfDeviceName.setName("tfDeviceName"); // NOI18N

        lbCustomerName.setText("CustomerName");
        lbCustomerName.setName("lbCustomerName"); // NOI18N

        tfCompanyName.setText("CustomerName\n");
        tfCompanyName.setName("tfCustomerName"); // NOI18N

        // Horizontally, the labels share one column and the text fields another, separated by an
        // unrelated-size gap; the error label spans both columns with a default width of 443
        // pixels.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lbErrMsg, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(lbDeviceName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lbCustomerName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(tfCompanyName)
                                .addComponent(tfDeviceName))))
                    .addContainerGap())
        );
        // Vertically, each label is aligned on its field's baseline, a fixed 29-pixel gap sits
        // above the rows, and a fixed 220-pixel gap separates them from the error label.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(29, 29, 29)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lbDeviceName)
                        .addComponent(tfDeviceName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lbCustomerName)
                        .addComponent(tfCompanyName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(220, 220, 220)
                    .addComponent(lbErrMsg)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Accessible names come from their own bundle keys and are separate from the visible label
        // texts set in the constructor.
        lbDeviceName.getAccessibleContext().setAccessibleName(NbBundle.getMessage(DeviceInfoPanel.class, "DeviceInfoPanel.lbDeviceName.AccessibleContext.accessibleName")); // NOI18N
        lbCustomerName.getAccessibleContext().setAccessibleName(NbBundle.getMessage(DeviceInfoPanel.class, "DeviceInfoPanel.lbCustomerName.AccessibleContext.accessibleName")); // NOI18N
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel lbCustomerName;
    private JLabel lbDeviceName;
    private JLabel lbErrMsg;
    private JTextField tfCompanyName;
    private JTextField tfDeviceName;
    // End of variables declaration//GEN-END:variables
}
