/*
 * Level-one heading container rendering its children between <h1> and </h1> tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class H1 extends ContainerElement implements BodyElement {

    public H1(final Element[] children) {
        super("h1", children);
    }

    
}
