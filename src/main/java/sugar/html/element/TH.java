/*
 * Header cell container with the same setters as TD for id, colspan, style and class. It is not a
 * TD, so TR's TD[] constructor cannot take it. A TH with colspan 3 renders <th
 * colspan="3">...</th>.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class TH extends ContainerElement implements BodyElement {

    public TH(final Element[] children) {
        super("th", children);
    }

    public TH id(final Object id) {
        return attribute("id", id);
    }
    
    public TH colspan(final Object colspan) {
        return attribute("colspan", colspan);
    }
    
    public TH style(final String value) {
        return attribute("style", value);
    }
    
    public TH css(final String css) {
        return attribute("class", css);
    }
    
    public TH attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }


}
