// Stand-in for MPAndroidChart's DefaultValueFormatter under its obfuscated name f.e.a.a.c.c: only the members this app calls.
package f.e.a.a.c;

import java.text.DecimalFormat;

/** Formats point values with a fixed number of decimals: f(value) = getFormattedValue. */
public class c {

    private final DecimalFormat format;

    public c(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    public String f(float value) {
        return format.format(value);
    }
}
