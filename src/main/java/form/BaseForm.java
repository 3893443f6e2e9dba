package form;

import javax.swing.JInternalFrame;

/**
 * A form of the main window's desktop, with the state that its buttons and fields follow.
 */
public class BaseForm extends JInternalFrame {
    public enum FormState {
        ADD, EDIT, VIEW
    }

    protected FormState formState = FormState.VIEW;

    public BaseForm() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
    }
}
