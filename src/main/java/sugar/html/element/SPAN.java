/*
 * Span container with chaining setters for id, style, title and class, each appending one
 * attribute. For example, span(text("x")).css("hl").title("t") renders <span class="hl"
 * title="t">x</span>.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class SPAN extends ContainerElement implements BodyElement {

    public SPAN(final Element[] children) {
        super("span", children);
    }

    public SPAN id(final Object id) {
        return attribute("id", id);
    }
    
    public SPAN attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }

    public SPAN style(final String value) {
        return attribute("style", value);
    }

    
    public SPAN title(final String title) {
        return attribute("title", title);
    }

    public SPAN css(final String css) {
        return attribute("class", css);
    }
}
