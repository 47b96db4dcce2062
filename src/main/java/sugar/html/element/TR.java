/*
 * Table row whose constructor accepts only TD cells, with chaining style, class and general
 * attribute setters; tr(td("a"), td("b")) renders <tr><td>a</td><td>b</td></tr>.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;

public class TR extends ContainerElement implements BodyElement {

    public TR(final TD[] children) {
        super("tr", children);
    }

    public TR style(final String value) {
        return attribute("style", value);
    }
    
    public TR attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }

    public TR css(final String css) {
        return attribute("class", css);
    }

}
