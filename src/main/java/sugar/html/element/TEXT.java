/*
 * Leaf node whose build returns its stored string unchanged, so both text and markup pass through
 * to the output as given.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.BodyElement;
import sugar.html.HeadElement;

public class TEXT extends AbstractElement implements BodyElement, HeadElement {

    private String text;

    public TEXT(final String text) {
        this.text = text;
    }
    
    @Override
    public String build() {
        return text;
    }

}
