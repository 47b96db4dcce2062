/*
 * Body container; onload and attribute add attributes to the opening body tag and return this BODY
 * for chaining.
 */
package sugar.html.element;

import sugar.html.ContainerElement;
import sugar.html.Element;

public class BODY extends ContainerElement {

    public BODY(final Element[] children) {
        super("body", children);
    }

    public BODY onload(final String onload) {
        return attribute("onload", onload);
    }

    public BODY attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }


}
