/*
 * Image element built on ContainerElement with no children, so img().src("a.png") renders <img
 * src="a.png"></img> with an explicit closing tag.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class IMG extends ContainerElement implements BodyElement {

    public IMG() {
        super("img", new Element[0]);
    }

    public IMG src(final String src) {
        return attribute("src", src);
    }

    public IMG attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }

    
}
