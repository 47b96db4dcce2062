/*
 * Bold container rendering its children between <b> and </b>, with no attribute setters.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class B extends ContainerElement implements BodyElement {

    public B(final Element[] children) {
        super("b", children);
    }


}
