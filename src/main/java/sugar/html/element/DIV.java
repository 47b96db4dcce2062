/*
 * Div container with chaining setters for id, style, title and class, each appending one attribute
 * in call order. css writes the class attribute, so div(p("x")).css("box") renders <div
 * class="box"><p>x</p></div>.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class DIV extends ContainerElement implements BodyElement {

    public DIV(final Element[] children) {
        super("div", children);
    }

    public DIV id(final Object id) {
        return attribute("id", id);
    }
    
    public DIV attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }

    public DIV style(final String value) {
        return attribute("style", value);
    }
    
    public DIV title(final String title) {
        return attribute("title", title);
    }

    public DIV css(final String css) {
        return attribute("class", css);
    }

}
