/*
 * Collects an element's attributes as ready-made name="value" strings in call order, escaping each
 * value; Tag.render later joins them with spaces inside the opening tag.
 */
package sugar.html;

import static jedi.assertion.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Attributes {

    protected List<String> attributes = new ArrayList<String>();

    /**
     * Returns t so element setters can chain. Calling it again with the same name adds a second
     * entry rather than replacing the first. Example: (x, "title", "a<b") adds title="a&lt;b".
     */
    public <T> T attribute(final T t, final String name, final Object value) {
        assertNotNull(t, "t");
        assertNotNull(name, "name");
        assertNotNull(value, "value");
        attributes.add(name(name) + value(value));
        return t;
    }

    /**
     * Returns the field itself, so what callers get is the same list that later attribute calls
     * append to.
     */
    public Collection<String> build() {
        return attributes;
    }

    public boolean isEmpty() {
        return attributes.isEmpty();

    }

    /**
     * Any value goes through String.valueOf, so an Integer 3 becomes "3" before escaping and
     * quoting.
     */
    private String value(final Object value) {
        return "\"" + escape(String.valueOf(value)) + "\"";
    }

    /**
     * Escapes ampersand first per character, so an input of &lt; becomes &amp;lt; rather than
     * staying an entity.
     */
    private static String escape(final String s) {
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private String name(final String name) {
        return name + '=';
    }
    }
