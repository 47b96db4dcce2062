/*
 * Column element keeping its own attribute set, rendered through the text tag helper with an empty
 * body, so id(2) gives <col id="2"></col>.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.Attributes;
import sugar.html.BodyElement;

public class COL extends AbstractElement implements BodyElement {

    protected Attributes attributes = new Attributes();

    @Override
    public String build() {
        return tag("col", attributes, "");
    }

    public COL id(final Object id) {
        return attribute("id", id);
    }

    public COL attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }

    
}
