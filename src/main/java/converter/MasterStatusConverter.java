package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.jdesktop.beansbinding.Converter;

/**
 * Converts a master record's status between its stored letter and the word that the forms show.
 */
public class MasterStatusConverter extends Converter<Character, String> {
    private static final char[] CODES = {'A', 'I'};
    private static final String[] WORDS = {"Active", "Inactive"};

    @Override
    public String convertForward(Character value) {
        for (int i = 0; i < CODES.length; i++) {
            if (value != null && CODES[i] == value) {
                return WORDS[i];
            }
        }
        return null;
    }

    @Override
    public Character convertReverse(String value) {
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(value)) {
                return CODES[i];
            }
        }
        return null;
    }

    // A new model on each call, so every combo box keeps its own selection.
    public ComboBoxModel getModel() {
        return new DefaultComboBoxModel(WORDS);
    }
}
