package converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Converts a supplier's type between its stored letter and its word: L Local, I Imported.
 */
public class SupplierTypeConverter extends Converter<Character, String> {

    @Override
    public String convertForward(Character value) {
        if (value != null && value == 'L') {
            return "Local";
        }
        if (value != null && value == 'I') {
            return "Imported";
        }
        return null;
    }

    @Override
    public Character convertReverse(String value) {
        if ("Local".equals(value)) {
            return 'L';
        }
        if ("Imported".equals(value)) {
            return 'I';
        }
        return null;
    }
}
