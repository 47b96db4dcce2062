/*
 * Paragraph container rendering its children between <p> and </p> tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class P extends ContainerElement implements BodyElement {

    public P(final Element[] children) {
        super("p", children);
    }


}
