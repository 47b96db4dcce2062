/*
 * Table cell container with chaining setters for id, colspan, style and class. Colspan takes any
 * Object, so td("x").colspan(2) renders <td colspan="2">x</td>. Attributes appear in the order the
 * setters are called.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class TD extends ContainerElement implements BodyElement {

    public TD(final Element[] children) {
        super("td", children);
    }

    public TD id(final Object id) {
        return attribute("id", id);
    }
    
    public TD colspan(final Object colspan) {
        return attribute("colspan", colspan);
    }
    
    public TD style(final String value) {
        return attribute("style", value);
    }
    
    public TD css(final String css) {
        return attribute("class", css);
    }
    
    public TD attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }


}
